/*
 * Click handler for the next button; it delegates to the fragment's openMainActivity.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.view.View;

class CategoryNextListener implements View.OnClickListener {
    final CategoryFragment fragment;

    CategoryNextListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openMainActivity();
    }
}
