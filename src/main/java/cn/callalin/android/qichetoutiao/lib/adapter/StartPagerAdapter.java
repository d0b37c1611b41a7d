/*
 * Pager adapter whose pages are the Fragment objects in a list it shares with the caller. Each
 * page is added to and removed from the container through FragmentManager transactions.
 * finishUpdate runs those transactions at once, so each fragment's view exists when the pager
 * matches views to objects.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 按列表展示页面，列表改变后调用 notifyDataSetChanged 重新展示
 */
public class StartPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List fragments;

    public StartPagerAdapter(FragmentManager fragmentManager, List fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) fragments.get(position);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved.
        fragmentManager.beginTransaction().add(container.getId(), fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Runs the queued add and remove transactions now, so isViewFromObject sees the fragment's
        // view.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * 页面按其在列表中的位置展示，不在列表中的移除
     */
    @Override
    public int getItemPosition(Object object) {
        // Example: with list [A, B, C] and B then removed, A reports 0, C reports 1 and B reports
        // POSITION_NONE, so only B is destroyed.
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }
}
