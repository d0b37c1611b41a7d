/*
 * Shows car brand names from a string array resource as a list. Tapping a row builds a
 * CarBrandInfo from that name and the serial id at the same index of a second array, returns it as
 * the result and closes the screen.
 */
package cn.callalin.android.select.car;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.callalin.android.qichetoutiao.R;
import cn.callalin.android.select.car.model.CarBrandInfo;

/**
 * 选车页面，选中的 CarBrandInfo 放在 "__select_car_brand__" 中返回
 */
public class SelectCarActivity extends ListActivity {
    private String[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        names = getResources().getStringArray(R.array.car_brand_names);
        setListAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The serial id array is looked up again on each click and indexed by the same position as
        // names, so both arrays must have the same order and length; a shorter id array throws
        // ArrayIndexOutOfBoundsException.
        CarBrandInfo info = new CarBrandInfo(names[position], getResources().getStringArray(R.array.car_brand_serial_ids)[position]);
        // CarBrandInfo is Serializable, so this binds to the Serializable putExtra overload.
        setResult(RESULT_OK, new Intent().putExtra("__select_car_brand__", info));
        finish();
    }
}
