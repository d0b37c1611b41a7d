package cn.callalin.android.qichetoutiao.lib.fragment;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.activity.GuideActivity;

class BudgetNextListener implements View.OnClickListener {
    final BudgetFragment fragment;

    BudgetNextListener(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GuideActivity guideActivity = (GuideActivity) fragment.getActivity();
        // The selection is added to the guide stats before saveSelection runs. This listener does
        // not change the page.
        guideActivity.addStat("budget", fragment.getSelectedBudgets());
        fragment.saveSelection();
        fragment.getSelectedBudgets();
    }
}
