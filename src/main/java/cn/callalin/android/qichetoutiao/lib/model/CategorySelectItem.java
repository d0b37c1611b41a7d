/*
 * Mutable row for the channel selection grid, edited in place by CategoryItemClickListener.
 */
package cn.callalin.android.qichetoutiao.lib.model;

/**
 * 频道选择页的一项，sort 是选中的先后
 */
public class CategorySelectItem {
    public String name;
    public boolean selected;
    public int sort;
}
