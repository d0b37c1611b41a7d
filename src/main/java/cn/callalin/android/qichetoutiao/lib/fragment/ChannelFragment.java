/*
 * One pager page per channel, showing the channel's name. The CategoryEntity lives in the
 * fragment's arguments Bundle, so getCategory reads it back each time, and refresh can replace it
 * with the newer cached copy.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.lib.cache.CacheManager;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;

public class ChannelFragment extends BaseFragment {
    private TextView nameView;

    public static ChannelFragment newInstance(CategoryEntity category) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getStatName() {
        return null;
    }

    public CategoryEntity getCategory() {
        // A fragment made without newInstance has no arguments, and this call then throws.
        return (CategoryEntity) getArguments().getSerializable("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameView = new TextView(getActivity());
        nameView.setText(getCategory().getCategoryName());
        return nameView;
    }

    /**
     * 从缓存重新读取本频道并展示
     */
    public void refresh() {
        // Scans every cached category, since CacheManager offers no lookup by id. An id that is no
        // longer cached leaves the page unchanged.
        for (Object obj : CacheManager.getInstance().getAllCategories()) {
            CategoryEntity entity = (CategoryEntity) obj;
            if (entity.getCategoryId() == getCategory().getCategoryId()) {
                getArguments().putSerializable("category", entity);
                // nameView exists only after onCreateView, so refresh must not be called before
                // that.
                nameView.setText(entity.getCategoryName());
            }
        }
    }
}
