package cn.callalin.android.qichetoutiao.lib.activity;

import android.database.ContentObserver;
import android.os.Handler;

import cn.callalin.android.core.task.TaskManager;

/**
 * 监听频道改变时同步配置数据
 */
class ChannelChangeObserver extends ContentObserver {
    final MainActivity activity;

    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public ChannelChangeObserver(MainActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Hands the config sync to TaskManager instead of running it on the handler passed in.
        TaskManager.execute(new ChannelSyncTask(this));
    }
}
