/*
 * First guide page: its radio group reports to RoleCheckListener, which stores the chosen label in
 * userRole. For the browse-only choice, openMainWithRole ends the guide directly: it opens the
 * main screen and records the role. It then saves the collected answers as the user config and
 * starts a sync thread before finishing the guide.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.GuideActivity;
import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

/**
 * Description:选择角色的页面
 */
public class RoleSelectFragment extends BaseFragment {

    String userRole = "";

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toutiao__fragment_start1, null);

        ((RadioGroup)view.findViewById(R.id.start1_radio_group)).setOnCheckedChangeListener(new RoleCheckListener(this));

        return view;
    }

    void openMainWithRole(GuideActivity guideActivity) {
        startActivity(new Intent(guideActivity, MainActivity.class));
        // The role is added before saveUserConfig, so the saved JSON includes it.
        guideActivity.addStat("userRole", userRole);
        //保存数据
        saveUserConfig(guideActivity);
        Logger.debug("Nalo",guideActivity.getStatJson().toString());
        guideActivity.finish();
    }

    private void saveUserConfig(GuideActivity guideActivity) {
        // Same config shape as the other final pages: group "user", the guide's stat JSON and the
        // current time, saved to the cache before the sync thread starts.
        ConfigEntity configEntity = new ConfigEntity();
        configEntity.setConfigGroup("user");
        configEntity.setConfig(guideActivity.getStatJson().toString());
        configEntity.setUpdateTime(System.currentTimeMillis());
        CacheManager.getInstance().saveConfig(configEntity);
        new Thread(new RoleConfigSyncTask(this, configEntity)).start();
    }
}
