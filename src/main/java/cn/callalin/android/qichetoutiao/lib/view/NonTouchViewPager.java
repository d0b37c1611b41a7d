/*
 * A ViewPager that ignores touches: it never intercepts or consumes a touch, so its children still
 * receive taps and the page only changes when code sets the current item.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动切换的 ViewPager
 */
public class NonTouchViewPager extends ViewPager {

    public NonTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here lets touches pass through to the page's own views instead of being
        // claimed as a swipe.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
