/*
 * One channel row: id, display name, mine flag (1 for my channels, 0 otherwise) and sort order. It
 * is Serializable so ChannelFragment can carry it in its arguments Bundle.
 */
package cn.callalin.android.qichetoutiao.lib.entity;

import java.io.Serializable;

public class CategoryEntity implements Serializable {
    /**
     * Primary key of the category table; the cache, the server merge and the pages all match
     * channels by it.
     */
    private long categoryId;
    private String categoryName;
    private int mine;
    private int sort;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getMine() {
        return mine;
    }

    public void setMine(int mine) {
        this.mine = mine;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
