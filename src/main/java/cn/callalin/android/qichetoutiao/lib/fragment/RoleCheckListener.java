/*
 * Maps the role choice to the guide's flow. The first two choices set a page index, rebuild the
 * pages behind the role page and advance. Any other id ends the guide at once through
 * openMainWithRole.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.widget.RadioGroup;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.activity.GuideActivity;
import cn.callalin.android.qichetoutiao.lib.stat.StatUtils;

class RoleCheckListener implements RadioGroup.OnCheckedChangeListener {
    final RoleSelectFragment fragment;

    RoleCheckListener(RoleSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        GuideActivity activity = (GuideActivity) fragment.getActivity();
        if (checkedId == R.id.rb1) {
            fragment.userRole = "有车一族";
            activity.setPageIndex(0);
            StatUtils.addStat(fragment.getActivity(), "首次流程-点击有车一族");
            // refreshFragments must run before nextPage; with only the role page present, nextPage
            // would find itself on the last page and do nothing.
            activity.refreshFragments();
            activity.nextPage();
            activity.addStat("userRole", fragment.userRole);
        } else if (checkedId == R.id.rb2) {
            fragment.userRole = "打算买车";
            activity.setPageIndex(1);
            StatUtils.addStat(fragment.getActivity(), "首次流程-点击打算买车");
            activity.refreshFragments();
            activity.nextPage();
            activity.addStat("userRole", fragment.userRole);
        } else {
            // This choice does not add the role stat itself; openMainWithRole adds it before
            // saving.
            fragment.userRole = "随便看看";
            activity.setPageIndex(2);
            StatUtils.addStat(fragment.getActivity(), "首次流程-点击随便看看");
            fragment.openMainWithRole(activity);
        }
    }
}
