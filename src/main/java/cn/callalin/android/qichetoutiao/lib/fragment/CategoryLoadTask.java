/*
 * Runnable that hands the categories already read and a freshly built default list to the
 * fragment's mergeCategories.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import java.util.List;

/**
 * 缓存为空时缓存并展示默认频道
 */
class CategoryLoadTask implements Runnable {
    final CategoryFragment fragment;
    final List oldCategories;

    CategoryLoadTask(CategoryFragment fragment, List oldCategories) {
        this.fragment = fragment;
        this.oldCategories = oldCategories;
    }

    @Override
    public void run() {
        fragment.mergeCategories(oldCategories, fragment.buildDefaultCategories());
    }
}
