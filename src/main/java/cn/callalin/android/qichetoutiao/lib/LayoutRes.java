package cn.callalin.android.qichetoutiao.lib;

import cn.callalin.android.qichetoutiao.R;

public final class LayoutRes {
    public static final int toutiao__activity_start_main = R.layout.toutiao__activity_start_main;
    public static final int toutiao__fragment_start1 = R.layout.toutiao__fragment_start1;
    public static final int toutiao__fragment_start2 = R.layout.toutiao__fragment_start2;
    public static final int toutiao__fragment_start5 = R.layout.toutiao__fragment_start5;
}
