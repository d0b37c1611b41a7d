/*
 * Base fragment that gives each subclass a statistics name and can build a multiple-choice page.
 * inflateChoices creates one CheckBox per string of an array resource inside the layout's choices
 * group and wires btn_next. checkedChoices later reads the ticked labels back from those same
 * boxes, so the two share choiceBoxes and must be called in that order.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.callalin.android.qichetoutiao.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    private final List choiceBoxes = new ArrayList();

    public abstract String getStatName();

    /**
     * 多选页：按字符串数组在 choices 中生成多选框，下一步交给 nextListener
     */
    final View inflateChoices(LayoutInflater inflater, int layoutId, int arrayId, View.OnClickListener nextListener) {
        // The layout must contain views with ids choices and btn_next, or the lookups below return
        // null.
        View view = inflater.inflate(layoutId, null);
        ViewGroup group = (ViewGroup) view.findViewById(R.id.choices);
        // Cleared so a recreated view does not keep the old boxes next to the new ones.
        choiceBoxes.clear();
        for (String text : getResources().getStringArray(arrayId)) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(text);
            group.addView(box);
            choiceBoxes.add(box);
        }
        view.findViewById(R.id.btn_next).setOnClickListener(nextListener);
        return view;
    }

    /**
     * 选中的多选框的文字
     */
    final String[] checkedChoices() {
        List texts = new ArrayList();
        for (Object obj : choiceBoxes) {
            CheckBox box = (CheckBox) obj;
            if (box.isChecked()) {
                texts.add(box.getText().toString());
            }
        }
        // Labels come in array order; when nothing is ticked, the result is an empty array.
        return (String[]) texts.toArray(new String[texts.size()]);
    }
}
