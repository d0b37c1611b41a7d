/*
 * Writes debug messages to the Android log under the given tag.
 */
package cn.callalin.android.core.utils;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
