/*
 * Splash start-up work for a background thread. It loads data first, then uploads the cached user
 * config only when that config exists and its upload time is still 0. It then syncs channels in
 * every case.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.sync.ChannelUtils;

/**
 * 用于异步加载数据和同步配置
 */
class SplashStartTask implements Runnable {
    final SplashActivity activity;

    SplashStartTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initData();
        //如果未同步，同步用户新手引导的信息
        ConfigEntity configEntity = CacheManager.getInstance().getConfig();
        if (configEntity != null) {
            if (configEntity.getUploadTime() == 0) {
                ChannelUtils.syncConfig(configEntity);
            }
        }
        ChannelUtils.syncChannels();
    }
}
