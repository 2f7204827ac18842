/*
 * Supplies a spinner wheel with text rows taken from a list of strings. The wheel's count and row
 * text are both read from that one list. Each row inflates single_wheel_item and writes the string
 * at its index into single_wheel_tv. setData replaces the list and clear empties it.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.spinnerwheel.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class GenderListAdapter extends AbstractWheelTextAdapter {
    private ArrayList<String> items = new ArrayList<String>();

    public GenderListAdapter(Context context) {
        super(context, R.layout.single_wheel_item, R.id.single_wheel_tv);
    }

    public void setData(ArrayList<String> list) {
        // The list is stored as given, not copied, so a later clear() empties the caller's list
        // too. It must not be null, since the count and item methods read it directly.
        items = list;
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);


        TextView tv = (TextView) view.findViewById(R.id.single_wheel_tv);
        // An index outside 0 to size minus one throws from ArrayList.get.
        String value = items.get(index);
        tv.setText(value);
        return view;
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index);
    }
}
