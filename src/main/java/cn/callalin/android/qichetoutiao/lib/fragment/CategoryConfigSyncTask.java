/*
 * Runnable that uploads the given config through ChannelUtils.syncConfig. That call does network
 * I/O, so the task must run off the main thread, for example through TaskManager.execute.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.sync.ChannelUtils;

class CategoryConfigSyncTask implements Runnable {
    final ConfigEntity configEntity;

    CategoryConfigSyncTask(CategoryFragment fragment, ConfigEntity configEntity) {
        this.configEntity = configEntity;
    }

    @Override
    public void run() {
        ChannelUtils.syncConfig(configEntity);
    }
}
