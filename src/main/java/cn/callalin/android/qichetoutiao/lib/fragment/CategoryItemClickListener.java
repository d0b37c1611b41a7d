/*
 * Toggles a channel in the selection grid and records the order of picks in each item's sort
 * field.
 */
package cn.callalin.android.qichetoutiao.lib.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.qichetoutiao.lib.model.CategorySelectItem;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment fragment;

    CategoryItemClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A pick's sort follows the last pick; an unpicked item goes back to 0.
        int lastSort = 0;
        // Example: with sorts 0, 2 and 1, picking the first item gives it 3; unpicking the one
        // with 2 sets it to 0 and leaves a gap.
        for (Object obj : fragment.categoryItems) {
            lastSort = Math.max(lastSort, ((CategorySelectItem) obj).sort);
        }
        CategorySelectItem item = (CategorySelectItem) fragment.categoryItems.get(position);
        item.selected = !item.selected;
        item.sort = item.selected ? lastSort + 1 : 0;
        // Items were changed in place, so this redraws them.
        fragment.adapter.notifyDataSetChanged();
    }
}
