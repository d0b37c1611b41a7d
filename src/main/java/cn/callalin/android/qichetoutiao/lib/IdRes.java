package cn.callalin.android.qichetoutiao.lib;

import cn.callalin.android.qichetoutiao.R;

public final class IdRes {
    public static final int start_view_pager = R.id.start_view_pager;
    public static final int start1_radio_group = R.id.start1_radio_group;
    public static final int rb1 = R.id.rb1;
    public static final int rb2 = R.id.rb2;
    public static final int start2_radio_group = R.id.start2_radio_group;
    public static final int start2_btn_choose_car = R.id.start2_btn_choose_car;
    public static final int btn_next = R.id.btn_next;
    public static final int start4_grid = R.id.start4_grid;
}
