/*
 * Runnable that seeds default channels through saveDefaultCategories, keeping that cache work off
 * the thread that runs onCreate.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

/**
 * 初始化默认的频道
 */
class GuideCategoryTask implements Runnable {
    final GuideActivity activity;

    GuideCategoryTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveDefaultCategories();
    }
}
