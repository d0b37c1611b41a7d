package cn.callalin.android.qichetoutiao.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.IdRes;

import java.util.List;

/**
 * Description:选择购车预算，可多选
 */
public class BudgetFragment extends BaseFragment {
    private List budgetBoxes;

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toutiao__fragment_start4, null);
        budgetBoxes = addChoices(view, R.array.budgets);
        view.findViewById(IdRes.btn_next).setOnClickListener(new BudgetNextListener(this));
        return view;
    }

    String[] getSelectedBudgets() {
        return checkedTexts(budgetBoxes);
    }

    String[] saveSelection() {
        return getSelectedBudgets();
    }
}
