package com.fenrofen.bcwmall.spinnerwheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();
    
    /**
     * Get a View that displays an item with specified index
     * @param index the item index 
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Get a View that displays the data when end of wheel is reached
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty item View
     */
    View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * Register an observer that will be notified when adapter data changes.
     * @param observer the object that gets notified when the adapter changes.
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister the given observer that will be notified when adapter data changes.
     * @param observer the object that gets notified when the adapter changes.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
