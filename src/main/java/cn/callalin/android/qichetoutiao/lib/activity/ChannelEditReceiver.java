/*
 * Receives broadcasts for the main screen and applies them to its channel list. An edit-channel
 * action adds a channel, removes one, or reloads them all. Any other action refreshes the channel
 * page currently shown.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.fragment.ChannelFragment;

/**
 * 展示频道编辑的广播接收器，监听编辑后的结果，如添加或删除频道等
 */
class ChannelEditReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ChannelEditReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.qichetoutiao.EDIT_CHANNEL".equals(intent.getAction())) {
            long categoryId = intent.getLongExtra("qc_extra_category_id", 0);
            // A missing operation extra reads as 0, which falls through to the full reload below,
            // as does any value other than 1 or 2.
            int operation = intent.getIntExtra("qc_extra_channel_operation", 0);
            CategoryEntity category = (CategoryEntity) intent.getSerializableExtra("qc_extra_category");
            if (operation == 1) {
                if (category != null) {
                    MainActivity.addChannel(activity, category);
                }
            } else if (operation == 2) {
                // Removal needs a positive id and an existing fragment for that id; otherwise the
                // broadcast changes nothing.
                if (categoryId > 0) {
                    ChannelFragment fragment = MainActivity.findChannel(activity, categoryId);
                    if (fragment != null) {
                        MainActivity.removeChannel(activity, categoryId, fragment);
                    }
                }
            } else {
                activity.reloadChannels();
            }
        } else {
            // The element at currentIndex is cast to ChannelFragment, so the entry at that index
            // must be a channel fragment.
            ChannelFragment fragment = (ChannelFragment) activity.channelFragments.get(activity.currentIndex);
            fragment.refresh();
        }
    }
}
