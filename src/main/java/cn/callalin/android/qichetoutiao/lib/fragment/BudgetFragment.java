/*
 * Budget step built by inflateChoices from the budgets array; saveSelection returns the ticked
 * budgets.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.qichetoutiao.R;

/**
 * Description:选择购车预算，可多选
 */
public class BudgetFragment extends BaseFragment {

    @Override
    public String getStatName() {
        // No statistics name for this step.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateChoices(inflater, R.layout.toutiao__fragment_start4, R.array.budgets, new BudgetNextListener(this));
    }

    String[] getSelectedBudgets() {
        return checkedChoices();
    }

    String[] saveSelection() {
        // Same result as getSelectedBudgets, read from the current boxes.
        return getSelectedBudgets();
    }
}
