/*
 * Grid adapter over a list of CategorySelectItem objects. Each item is drawn as a TextView whose
 * name, background and text color come from the item. The list is held by reference, so callers
 * change items in place and then call notifyDataSetChanged to redraw.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.qichetoutiao.lib.model.CategorySelectItem;

import java.util.List;

/**
 * 频道选择的网格，选中的频道换成选中的样式
 */
public class CategoryGridAdapter extends BaseAdapter {
    private final Context context;
    private final List items;

    public CategoryGridAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view; the cast holds because this adapter only ever creates TextViews.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        CategorySelectItem item = (CategorySelectItem) items.get(position);
        view.setText(item.name);
        // Background and color are both set for either state, so a recycled view never keeps the
        // other state's look.
        view.setBackgroundResource(item.selected ? R.drawable.toutiao__bg_start_circle_checked : R.drawable.toutiao__bg_start_circle);
        view.setTextColor(context.getResources().getColor(item.selected ? R.color.start_page_text_checked : R.color.start_page_text));
        return view;
    }
}
