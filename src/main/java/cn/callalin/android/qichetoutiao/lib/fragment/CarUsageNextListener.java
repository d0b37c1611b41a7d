/*
 * Next button of the car-usage page: records the array returned by saveSelection under carUsages,
 * which addStat always keeps as a JSON array, then moves the guide one page on and logs the click.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.activity.GuideActivity;
import cn.callalin.android.qichetoutiao.lib.stat.StatUtils;

class CarUsageNextListener implements View.OnClickListener {
    final CarUsageFragment fragment;

    CarUsageNextListener(CarUsageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GuideActivity guideActivity = (GuideActivity) fragment.getActivity();
        guideActivity.addStat("carUsages", fragment.saveSelection());
        guideActivity.nextPage();
        fragment.saveSelection();
        StatUtils.addStat(fragment.getActivity(), "首次流程-点击我的车的用途下一步");
    }
}
