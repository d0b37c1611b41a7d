/*
 * Gives subclasses one setup path. The overridden setContentView can remove the window title, then
 * sets the layout and runs the three init hooks, so views can already be found inside them.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * setContentView 之后依次调用 initFragments、initViews、initOthers
 */
public abstract class BaseActivity extends FragmentActivity {
    private boolean showTitleBar = true;

    public abstract void initFragments();

    public abstract void initViews();

    public abstract void initOthers();

    public abstract String getStatName();

    /**
     * 在 setContentView 之前调用
     */
    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    @Override
    public void setContentView(int layoutResID) {
        // requestWindowFeature throws once content has been added, so it must run before
        // super.setContentView.
        if (!showTitleBar) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.setContentView(layoutResID);
        initFragments();
        initViews();
        initOthers();
    }
}
