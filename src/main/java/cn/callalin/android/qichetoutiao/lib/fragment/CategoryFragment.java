/*
 * Last guide page. It shows the cached group-2 channels as a selectable grid; if the cache is
 * empty, a background task loads them and mergeCategories fills the grid on the UI thread.
 * Finishing marks the chosen channels as the user's, adds the channel ids to the guide stats and
 * saves those stats as the user config. It then starts a sync thread and closes the guide.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.callalin.android.core.task.TaskManager;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.ListUtils;
import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.AppConstants;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.GuideActivity;
import cn.callalin.android.qichetoutiao.lib.adapter.CategoryGridAdapter;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.model.CategorySelectItem;
import cn.callalin.android.qichetoutiao.lib.stat.StatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:最后一步的分类频道选择
 */
public class CategoryFragment extends BaseFragment {

    int pageNumber = 1;
    private GridView gridView;
    CategoryGridAdapter adapter;
    /**
     * Grid rows shared with the adapter; fillSelectionList only appends, so each fill adds to what
     * is already there.
     */
    List categoryItems = new ArrayList();

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toutiao__fragment_start5, null);
        gridView = (GridView) view.findViewById(R.id.start4_grid);
        adapter = new CategoryGridAdapter(getActivity(), categoryItems);
        gridView.setAdapter(adapter);
        view.findViewById(R.id.btn_next).setOnClickListener(new CategoryNextListener(this));
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));

        // Runs after the adapter is set, so the notify in loadCategories updates a grid that is
        // already bound.
        loadCategories();
        return view;
    }

    /**
     * 打开主页面
     */
    final void openMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        GuideActivity guideActivity = (GuideActivity) getActivity();
        //保存数据
        saveCategories(guideActivity);
        Logger.debug("Nalo",guideActivity.getStatJson().toString());
        guideActivity.finish();
    }

    private void loadCategories() {
        List allCategories = CacheManager.getInstance().getCategories(2);
        // An empty cache hands the list to a background load task; otherwise the grid is filled
        // from the cache on this thread.
        if (ListUtils.isEmpty(allCategories)) {
            TaskManager.execute(new CategoryLoadTask(this, allCategories));
        } else {
            fillSelectionList(allCategories);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 构建默认的频道列表
     */
    final List buildDefaultCategories() {
        // Same ids and names as the guide's default seeding, but these entries are not marked as
        // the user's channels.
        List categoryEntities = new ArrayList();
        for (int i = 0; i < AppConstants.categoryIds.length; i++) {
            CategoryEntity entity = new CategoryEntity();
            entity.setCategoryId(AppConstants.categoryIds[i]);
            entity.setCategoryName(AppConstants.categoryNames[i]);
            categoryEntities.add(entity);
        }
        return categoryEntities;
    }

    private String[] collectCategoryIds() {
        List allCategories = CacheManager.getInstance().getCategories(2);
        boolean addSomeThing = false;
        //获取所有的选中的分类频道
        for (Object obj : categoryItems) {
            CategorySelectItem item = (CategorySelectItem) obj;
            if (item.selected) {
                Logger.debug("Nalo","check-name:" + item.name);
                // Only the first cached category whose name equals the item's name gets mine set
                // and the item's sort; a selected name with no match is still logged and counted
                // as a pick.
                for (int i = 0; i < allCategories.size(); i++) {
                    CategoryEntity entity = (CategoryEntity) allCategories.get(i);
                    if (entity.getCategoryName().equals(item.name)) {
                        entity.setMine(1);
                        entity.setSort(item.sort);
                        break;
                    }
                }

                StatUtils.addStat(getActivity(), "首次流程订阅版块是-" + item.name);
                addSomeThing = true;
            }
        }

        //添加本地的默认设置
        if (!addSomeThing) {
            // When nothing was picked, every cached category becomes one of the user's channels.
            for (int i = 0; i < allCategories.size(); i++) {
                CategoryEntity entity = (CategoryEntity) allCategories.get(i);
                entity.setMine(1);
            }
        }

        CacheManager.getInstance().saveCategories(allCategories);
        allCategories = CacheManager.getInstance().getAllCategories();
        // The array has one slot per category in the full list, and slots whose id is not positive
        // stay null; for example, ids 3, 0, 7 give "3", null, "7".
        String[] ids = new String[allCategories.size()];
        for (int i = 0; i < allCategories.size(); i++) {
            if (((CategoryEntity) allCategories.get(i)).getCategoryId() > 0) {
                ids[i] = ((CategoryEntity) allCategories.get(i)).getCategoryId() + "";
            }
        }

        return ids;
    }

    private void saveCategories(GuideActivity guideActivity) {
        // Ids are collected and flagged before the config is built, so they are in the saved JSON,
        // and the categories key stores them as an array.
        guideActivity.addStat("categories", collectCategoryIds());
        ConfigEntity configEntity = new ConfigEntity();
        configEntity.setConfigGroup("user");
        configEntity.setConfig(guideActivity.getStatJson().toString());
        configEntity.setUpdateTime(System.currentTimeMillis());
        CacheManager.getInstance().saveConfig(configEntity);
        new Thread(new CategoryConfigSyncTask(this, configEntity)).start();

    }

    private void fillSelectionList(List allCategories) {
        for (int i = 0; i < allCategories.size(); i++) {
            CategorySelectItem item = new CategorySelectItem();
            CategoryEntity entity = (CategoryEntity) allCategories.get(i);
            // Entries with an id of 0 or less get no grid item.
            if (entity.getCategoryId() > 0) {
                item.name = entity.getCategoryName();
                categoryItems.add(item);
            }
        }
    }

    /**
     * Saves the new categories, appends them to the old list, builds grid items from the combined
     * list, then refreshes on the UI thread, since Android views may only be touched there.
     */
    void mergeCategories(List oldCategories, List newCategories) {
        CacheManager.getInstance().saveCategories(newCategories);
        oldCategories.addAll(newCategories);
        fillSelectionList(oldCategories);
        TaskManager.runOnUiThread(new CategoryRefreshTask(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
