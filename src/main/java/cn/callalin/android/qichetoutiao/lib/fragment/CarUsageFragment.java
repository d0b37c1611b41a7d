package cn.callalin.android.qichetoutiao.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.IdRes;

import java.util.List;

/**
 * Description:选择用车用途，可多选
 */
public class CarUsageFragment extends BaseFragment {
    private List usageBoxes;

    @Override
    public String getStatName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toutiao__fragment_start3, null);
        usageBoxes = addChoices(view, R.array.car_usages);
        view.findViewById(IdRes.btn_next).setOnClickListener(new CarUsageNextListener(this));
        return view;
    }

    String[] saveSelection() {
        return checkedTexts(usageBoxes);
    }
}
