/*
 * Next button of the driving page: records drivingAge as a stat before openMainActivity saves the
 * config, so the age is in the saved JSON, then logs the click.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.activity.GuideActivity;
import cn.callalin.android.qichetoutiao.lib.stat.StatUtils;

class DrivingAgeNextListener implements View.OnClickListener {
    final CarBrandFragment fragment;

    DrivingAgeNextListener(CarBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GuideActivity guideActivity = (GuideActivity) fragment.getActivity();
        guideActivity.addStat("drivingAge", fragment.drivingAge);
        fragment.openMainActivity();
        StatUtils.addStat(fragment.getActivity(), "首次流程-点击我的车是-下一步");
    }
}
