/*
 * Shows the user's channels as pages of a ViewPager. channelFragments is the one list that both
 * this activity and StartPagerAdapter read, so every add or remove is followed by
 * notifyDataSetChanged. Pages come from cached rows with mine = 1; addChannel and removeChannel
 * flip mine, save the row and edit the list in place. A broadcast receiver for the edit and
 * refresh actions and a content observer on CacheManager.CHANNEL_URI are registered in initOthers
 * and released in onDestroy. Toolbar entries are built from two parallel string arrays.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.adapter.StartPagerAdapter;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.fragment.ChannelFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Held by reference by pagerAdapter; page order follows list order.
     */
    List channelFragments = new ArrayList();
    /**
     * Index of the page last selected in the pager; starts at 0.
     */
    int currentIndex;
    private StartPagerAdapter pagerAdapter;
    private ChannelEditReceiver editReceiver;
    private ChannelChangeObserver changeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs initFragments, initViews and initOthers through BaseActivity, in that order.
        setContentView(R.layout.toutiao__activity_main);
    }

    @Override
    public void initFragments() {
        // Created before initViews runs, so the pager gets a ready adapter; reloadChannels also
        // needs it to exist.
        pagerAdapter = new StartPagerAdapter(getSupportFragmentManager(), channelFragments);
        reloadChannels();
    }

    @Override
    public void initViews() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        ViewGroup toolbar = (ViewGroup) findViewById(R.id.main_toolbar);
        String[] labels = getResources().getStringArray(R.array.toolbar_labels);
        String[] urls = getResources().getStringArray(R.array.toolbar_urls);
        // urls must have at least as many entries as labels, or urls[i] throws.
        for (int i = 0; i < labels.length; i++) {
            TextView entry = new TextView(this);
            entry.setText(labels[i]);
            entry.setOnClickListener(new ToolbarClickListener(this, labels[i], urls[i]));
            toolbar.addView(entry);
        }
    }

    @Override
    public void initOthers() {
        editReceiver = new ChannelEditReceiver(this);
        IntentFilter filter = new IntentFilter("cn.callalin.android.qichetoutiao.EDIT_CHANNEL");
        filter.addAction("cn.callalin.android.qichetoutiao.REFRESH_CHANNEL");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(editReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        changeObserver = new ChannelChangeObserver(this, new Handler());
        // false means only CHANNEL_URI itself is watched, not URIs below it.
        getContentResolver().registerContentObserver(CacheManager.CHANNEL_URI, false, changeObserver);
    }

    @Override
    protected void onDestroy() {
        // Both listeners registered in initOthers are released here, so no callback reaches this
        // activity after it is destroyed.
        unregisterReceiver(editReceiver);
        getContentResolver().unregisterContentObserver(changeObserver);
        super.onDestroy();
    }

    @Override
    public String getStatName() {
        return "主页";
    }

    /**
     * 按缓存中我的频道重建页面
     */
    void reloadChannels() {
        // Clearing and refilling keeps the same list object the adapter holds; the old fragments
        // drop out because getItemPosition then reports POSITION_NONE for them.
        channelFragments.clear();
        for (Object category : CacheManager.getInstance().getCategories(1)) {
            channelFragments.add(ChannelFragment.newInstance((CategoryEntity) category));
        }
        pagerAdapter.notifyDataSetChanged();
    }

    static void addChannel(MainActivity activity, CategoryEntity category) {
        // Setting mine before saving makes getCategories(1) include the row; saveCategories also
        // notifies CHANNEL_URI, which changeObserver watches.
        category.setMine(1);
        CacheManager.getInstance().saveCategories(Collections.singletonList(category));
        // The new page goes last, whatever its sort value is.
        activity.channelFragments.add(ChannelFragment.newInstance(category));
        activity.pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by category id and returns the first page found, or null when there is none.
     */
    static ChannelFragment findChannel(MainActivity activity, long categoryId) {
        for (Object obj : activity.channelFragments) {
            ChannelFragment fragment = (ChannelFragment) obj;
            if (fragment.getCategory().getCategoryId() == categoryId) {
                return fragment;
            }
        }
        return null;
    }

    static void removeChannel(MainActivity activity, long categoryId, ChannelFragment fragment) {
        CategoryEntity category = fragment.getCategory();
        // mine = 0 drops the row from getCategories(1) but keeps it in the cache.
        category.setMine(0);
        CacheManager.getInstance().saveCategories(Collections.singletonList(category));
        // Removal is by fragment identity; the adapter then reports POSITION_NONE for it and the
        // pager destroys that page.
        activity.channelFragments.remove(fragment);
        activity.pagerAdapter.notifyDataSetChanged();
    }

    ConfigEntity getConfigEntity() {
        // Null when no user config has been saved.
        return CacheManager.getInstance().getConfig();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selection is tracked; the scroll callbacks stay empty.
        currentIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
