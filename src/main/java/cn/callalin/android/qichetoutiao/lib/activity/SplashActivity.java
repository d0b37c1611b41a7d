/*
 * Splash screen without a title bar. It hands startup work to a background SplashStartTask, and
 * initData then opens MainActivity and closes the splash.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.callalin.android.core.task.TaskManager;
import cn.callalin.android.qichetoutiao.R;

/**
 * 启动页，在后台加载数据和同步配置
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, where BaseActivity reads the flag.
        setShowTitleBar(false);
        setContentView(R.layout.toutiao__activity_splash);
    }

    @Override
    public void initFragments() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initOthers() {
        TaskManager.execute(new SplashStartTask(this));
    }

    @Override
    public String getStatName() {
        return "启动页";
    }

    void initData() {
        startActivity(new Intent(this, MainActivity.class));
        // Removes the splash from the back stack, so Back from MainActivity does not return here.
        finish();
    }
}
