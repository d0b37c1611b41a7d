/*
 * Static helpers for Robolectric tests: polling a condition while running the main looper, finding
 * a TextView by its text, climbing to the ViewPager page that holds a view, and turning categories
 * into a list string.
 */
package cn.callalin.android.qichetoutiao.lib;

import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import cn.callalin.android.qichetoutiao.lib.entity.*;

import java.util.*;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting for background work, finding views by text. */
public class Screen {

    /**
     * Checks up to 500 times, 20 ms apart (about 10 s), and idles the main looper on each round so
     * callbacks posted by background work can run; throws AssertionError if the condition is still
     * false afterwards.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Depth-first, parent before children: it returns the first exact text match and returns null
     * when none matches.
     */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The pager page that holds the view. */
    public static View page(View view) {
        // The view must sit inside a ViewPager; otherwise the climb reaches a parent that is not a
        // View, or null, and the cast or call fails.
        while (!(view.getParent() instanceof ViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Each element must be a CategoryEntity; the result uses List.toString, e.g. "[推荐, 新车]", and
     * tests compare that text.
     */
    public static String names(List categories) {
        List names = new ArrayList();
        for (Object category : categories) {
            names.add(((CategoryEntity) category).getCategoryName());
        }
        return names.toString();
    }
}
