/*
 * Runs work either on a shared cached thread pool, which reuses idle threads and adds new ones as
 * needed, or on the main thread's message queue.
 */
package cn.callalin.android.core.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        pool.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        // The task always runs later from the queue, even when this is called on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
