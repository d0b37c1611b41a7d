/*
 * Redraws the fragment's category grid; as an adapter change, it must run on the main thread.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

class CategoryRefreshTask implements Runnable {
    final CategoryFragment fragment;

    CategoryRefreshTask(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
