/*
 * Touch listener for the guide pager that returns false, so it consumes no touch and the view's
 * own touch handling still runs.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {
    final GuideActivity activity;

    GuideTouchListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
