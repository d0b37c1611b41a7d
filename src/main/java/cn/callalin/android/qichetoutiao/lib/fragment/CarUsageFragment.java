/*
 * Usage step built by inflateChoices from the car_usages array. saveSelection returns the ticked
 * labels in array order, or an empty array when none is ticked.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.qichetoutiao.R;

/**
 * Description:选择用车用途，可多选
 */
public class CarUsageFragment extends BaseFragment {

    @Override
    public String getStatName() {
        // No statistics name for this step.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateChoices(inflater, R.layout.toutiao__fragment_start3, R.array.car_usages, new CarUsageNextListener(this));
    }

    String[] saveSelection() {
        return checkedChoices();
    }
}
