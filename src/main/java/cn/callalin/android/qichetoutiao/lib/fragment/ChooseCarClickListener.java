/*
 * Opens SelectCarActivity for a result from the car brand step. Calling the fragment's
 * startActivityForResult rather than the activity's routes the result back to the fragment.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.select.car.SelectCarActivity;

class ChooseCarClickListener implements View.OnClickListener {
    final CarBrandFragment fragment;

    ChooseCarClickListener(CarBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The pick comes back in CarBrandFragment.onActivityResult for request 77.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), SelectCarActivity.class), 77);
    }
}
