/*
 * When the search box loses focus, reapplies the stored keyword and shows the title again, hiding
 * the input, the clear button and the search icon; gaining focus changes nothing here.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final NewsDetailsActivity activity;

    SearchFocusListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.setKeyword(activity.keyword);
            activity.searchInput.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.GONE);
            activity.titleView.setVisibility(View.VISIBLE);
            activity.searchIcon.setVisibility(View.GONE);
        }
    }
}
