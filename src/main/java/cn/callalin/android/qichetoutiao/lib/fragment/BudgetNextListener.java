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
        // The selection is added to the guide stats before saveSelection runs. nextPage then shows
        // the channel page.
        guideActivity.addStat("budget", fragment.getSelectedBudgets());
        fragment.saveSelection();
        guideActivity.nextPage();
    }
}
