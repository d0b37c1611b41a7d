/*
 * Records a statistics event by writing its name to the debug log under the tag Stat.
 */
package cn.callalin.android.qichetoutiao.lib.stat;

import android.content.Context;

import cn.callalin.android.core.utils.Logger;

/**
 * Stand-in for the analytics service, which is not available here: it only logs the event.
 */
public class StatUtils {

    public static void addStat(Context context, String event) {
        Logger.debug("Stat", event);
    }
}
