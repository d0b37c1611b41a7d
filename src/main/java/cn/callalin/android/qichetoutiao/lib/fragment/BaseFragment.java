package cn.callalin.android.qichetoutiao.lib.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.callalin.android.qichetoutiao.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    public abstract String getStatName();

    /**
     * 按字符串数组在页面的 choices 中生成多选框
     */
    final List addChoices(View view, int arrayId) {
        List boxes = new ArrayList();
        ViewGroup group = (ViewGroup) view.findViewById(R.id.choices);
        for (String text : getResources().getStringArray(arrayId)) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(text);
            group.addView(box);
            boxes.add(box);
        }
        return boxes;
    }

    /**
     * 选中的多选框的文字
     */
    static String[] checkedTexts(List boxes) {
        List texts = new ArrayList();
        for (Object obj : boxes) {
            CheckBox box = (CheckBox) obj;
            if (box.isChecked()) {
                texts.add(box.getText().toString());
            }
        }
        return (String[]) texts.toArray(new String[texts.size()]);
    }
}
