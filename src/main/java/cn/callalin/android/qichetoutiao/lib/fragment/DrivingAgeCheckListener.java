/*
 * Copies the label of the checked radio button into the fragment's drivingAge field.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class DrivingAgeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CarBrandFragment fragment;

    DrivingAgeCheckListener(CarBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId must name a RadioButton inside group, or the lookup returns null.
        fragment.drivingAge = ((RadioButton) group.findViewById(checkedId)).getText().toString();
    }
}
