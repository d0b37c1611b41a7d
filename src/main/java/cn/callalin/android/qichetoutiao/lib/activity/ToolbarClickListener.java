/*
 * Click handler for one side-toolbar entry: opens its url in a web page under a fixed title and
 * records a stat named after the entry.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

import cn.callalin.android.core.utils.ListUtils;
import cn.callalin.android.qichetoutiao.lib.stat.StatUtils;

class ToolbarClickListener implements View.OnClickListener {
    final MainActivity activity;
    String label;
    String url;

    public ToolbarClickListener(MainActivity activity, String label, String url) {
        this.activity = activity;
        this.label = label;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ListUtils.openWebPage(activity, url, "汽车头条");
		// The stat key is a fixed prefix plus label, so each entry is counted under its own key.
		StatUtils.addStat(activity, "左侧工具栏-" + label);
    }
}
