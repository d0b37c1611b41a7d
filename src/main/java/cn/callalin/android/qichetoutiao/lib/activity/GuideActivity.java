/*
 * Drives the first-run guide. When a config is already cached, onCreate forwards to the splash
 * screen; otherwise it shows a pager of question pages and seeds default channels on a worker
 * thread. The page list starts with the role page alone; the role choice sets pageIndex,
 * refreshFragments rebuilds the pages behind it, and nextPage then advances one page at a time.
 * Answers from each page are gathered through addStat into statJson, which the final pages save as
 * the user config.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.callalin.android.core.utils.ListUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.AppConstants;
import cn.callalin.android.qichetoutiao.lib.adapter.StartPagerAdapter;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.fragment.BudgetFragment;
import cn.callalin.android.qichetoutiao.lib.fragment.CarBrandFragment;
import cn.callalin.android.qichetoutiao.lib.fragment.CarUsageFragment;
import cn.callalin.android.qichetoutiao.lib.fragment.CategoryFragment;
import cn.callalin.android.qichetoutiao.lib.fragment.RoleSelectFragment;
import cn.callalin.android.qichetoutiao.lib.view.NonTouchViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户首次启动时的用户引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	//用户选择
	private int pageIndex;
	private RoleSelectFragment roleSelectFragment;
	private CarBrandFragment carBrandFragment;
	private CarUsageFragment carUsageFragment;
	private BudgetFragment budgetFragment;
	private CategoryFragment categoryFragment;
	private NonTouchViewPager viewPager;
	private StartPagerAdapter pagerAdapter;
	//当前位置
	private int currentPage;
	/**
	 * Pages given to the pager adapter; index 0 holds the role page, and refreshFragments replaces
	 * everything after it.
	 */
	private List fragments = new ArrayList();
	/**
	 * 用于收集用户选择的信息
	 */
	private JSONObject statJson = new JSONObject();
	/**
	 * Text form of the same answers, built in parallel with statJson; onCreate opens it with a
	 * brace.
	 */
	private StringBuilder statBuilder = new StringBuilder();

	/**
	 * 保存启动默认的数据，如频道
	 */
	final void saveDefaultCategories() {
		// Runs on the worker thread started in onCreate; when group 2 already has cached
		// categories they are left as they are.
		List localCategories = CacheManager.getInstance().getCategories(2);
        if (ListUtils.isNotEmpty(localCategories)) {
            return;
        }
        List categoryEntities = new ArrayList();
        // Ids and names are parallel arrays read by the same index, so categoryNames needs at
        // least as many entries as categoryIds; every default is marked as one of the user's
        // channels.
        for (int i = 0; i < AppConstants.categoryIds.length; i++) {
            CategoryEntity entity = new CategoryEntity();
            entity.setCategoryId(AppConstants.categoryIds[i]);
            entity.setCategoryName(AppConstants.categoryNames[i]);
            entity.setMine(1);
            categoryEntities.add(entity);
        }
        CacheManager.getInstance().saveCategories(categoryEntities);
    }

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

    /**
     * 添加用户状态
     */
    public void addStat(String name, String ... values) {
        JSONArray array = new JSONArray();
        int length = values.length;
        try {
            // With no values the key maps to an empty string, and the text gets "name:" with no
            // trailing comma and no log line.
            if (length <= 0) {
                statJson.put(name, "");
                statBuilder.append(name).append(":");
            } else {
                // For example, addStat("carUsages", "a") stores ["a"] while addStat("budget", "a")
                // stores "a"; JSONObject.put replaces an earlier value under the same key.
                if (length > 1 || "carUsages".equals(name) || "categories".equals(name)) {
                    for (int i = 0; i < length; i++) {
                        array.put(values[i]);
                    }
                    statJson.put(name, array);
                    statBuilder.append(name).append(":").append(array);
                } else {
                    statJson.put(name, values[0]);
                    statBuilder.append(name).append(":").append(values[0]);
                }
                statBuilder.append(",");
                Logger.debug("Nalo", statJson.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

	@Override
	public void onPageScrollStateChanged(int state) {
	}

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void initFragments() {
        createFragments();
    }

    @Override
    public String getStatName() {
        return "启屏页";
    }

    @Override
    public void initViews() {
        // pagerAdapter is created in createFragments, so that must have run before the pager gets
        // it here.
        viewPager = (NonTouchViewPager) findViewById(R.id.start_view_pager);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnTouchListener(new GuideTouchListener(this));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
	public void initOthers() {
	}

    public void createFragments() {
        roleSelectFragment = new RoleSelectFragment();
        carBrandFragment = new CarBrandFragment();
        carUsageFragment = new CarUsageFragment();
        budgetFragment = new BudgetFragment();
        categoryFragment = new CategoryFragment();

        fragments.add(roleSelectFragment);
		pagerAdapter = new StartPagerAdapter(getSupportFragmentManager(), fragments);
    }

    public void refreshFragments() {
        // Walking backwards removes every page after index 0 without shifting the indexes still to
        // be visited, and the adapter is told after each removal.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (i > 0) {
                fragments.remove(i);
                pagerAdapter.notifyDataSetChanged();
            }
        }
        // Page index 0 appends one page and 1 appends three. Any other index appends none.
        if (getPageIndex() == 0) {
        	fragments.add(carBrandFragment);
        } else if (getPageIndex() == 1) {
        	fragments.add(carUsageFragment);
			fragments.add(budgetFragment);
			fragments.add(categoryFragment);
        }
		// Example: after choosing index 1 the list is role, usage, budget, category, so nextPage
		// can reach page 3.
		pagerAdapter.notifyDataSetChanged();
    }

    public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * 已有配置时直接进入启动页，否则展示引导页并初始化默认的频道数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // With a cached config, no layout is set; the splash screen is started and this activity
        // is finished.
        if (CacheManager.getInstance().getConfig() != null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            setShowTitleBar(false);
            setContentView(R.layout.toutiao__activity_start_main);
            //初始化默认的频道数据
            new Thread(new GuideCategoryTask(this)).start();

            //拼接用户统计的json字符串
            statBuilder.append("{");
        }
    }

	public void nextPage() {
		// Example: with two pages, currentPage 0 moves to 1, and a second call at 1 returns
		// without change.
		if (currentPage == fragments.size() - 1) {
			return;
		}
		viewPager.setCurrentItem(++currentPage);
	}

    public JSONObject getStatJson() {
        return statJson;
    }

}
