/*
 * Runnable that passes the main screen's current config entity to the sync layer; the channel
 * content observer queues one on TaskManager each time it fires.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.qichetoutiao.lib.sync.ChannelUtils;

/**
 * 同步配置数据
 */
class ChannelSyncTask implements Runnable {
    final ChannelChangeObserver observer;

    ChannelSyncTask(ChannelChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        ChannelUtils.syncConfig(observer.activity.getConfigEntity());
    }
}
