package cn.callalin.android.qichetoutiao.lib;

import cn.callalin.android.qichetoutiao.R;

public final class DrawableRes {
    public static final int toutiao__bg_start_circle = R.drawable.toutiao__bg_start_circle;
    public static final int toutiao__bg_start_circle_checked = R.drawable.toutiao__bg_start_circle_checked;
}
