/*
 * Base adapter for text wheels. Subclasses supply getItemText and the item count. getItem reuses
 * convertView or inflates itemResource, then puts the text into the itemTextResource view.
 * Observers are kept in a DataSetObservable; AbstractWheel registers one so that it rebuilds its
 * rows when notified.
 */
package com.fenrofen.bcwmall.spinnerwheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字滚轮的适配器：每一项是itemResource布局，其中itemTextResource显示getItemText
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResource;
    protected int itemTextResource;
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        inflater = LayoutInflater.from(context);
    }

    /**
     * @return the text of the item at index
     */
    public abstract CharSequence getItemText(int index);

    /**
     * @return null for an index outside 0 to getItemsCount() - 1
     */
    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside the items gives null rather than an exception.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // The layout is inflated without attaching it to parent, which leaves adding the view to
        // the caller.
        View view = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
        // The layout may lack the text view. In that case the view is returned without any text
        // set.
        TextView textView = (TextView) view.findViewById(itemTextResource);
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Returns convertView unchanged, so a null convertView gives no empty item view.
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
