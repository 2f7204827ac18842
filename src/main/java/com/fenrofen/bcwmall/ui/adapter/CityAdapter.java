/*
 * Feeds a wheel picker with CityEntry rows, each shown by its region_name through the
 * single_wheel_item layout; setDateList swaps in a list, and getItem returns the entry under a
 * wheel index.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.CityEntry;
import com.fenrofen.bcwmall.spinnerwheel.AbstractWheelTextAdapter;

import java.util.ArrayList;

/**
 * The regions of one wheel, shown by name.
 */
public class CityAdapter extends AbstractWheelTextAdapter {
    /**
     * Starts empty, so the wheel has zero items until setDateList runs, which keeps the caller's
     * list itself as the backing data.
     */
    private ArrayList<CityEntry> items = new ArrayList<>();

    public CityAdapter(Context context) {
        super(context, R.layout.single_wheel_item, R.id.single_wheel_tv);
    }

    public void setDateList(ArrayList<CityEntry> list) {
        items = list;
    }

    public CityEntry getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index).region_name;
    }
}
