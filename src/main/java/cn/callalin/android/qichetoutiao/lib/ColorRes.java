package cn.callalin.android.qichetoutiao.lib;

import cn.callalin.android.qichetoutiao.R;

public final class ColorRes {
    public static final int start_page_text = R.color.start_page_text;
    public static final int start_page_text_checked = R.color.start_page_text_checked;
}
