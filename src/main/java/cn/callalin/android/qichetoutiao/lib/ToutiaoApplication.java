/*
 * Creates the CacheManager singleton at process start, before any activity calls
 * CacheManager.getInstance.
 */
package cn.callalin.android.qichetoutiao.lib;

import android.app.Application;

import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;

public class ToutiaoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CacheManager.init(this);
    }
}
