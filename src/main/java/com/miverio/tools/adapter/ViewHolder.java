/*
 * Gives the adapter package a concrete RecyclerView holder for one item view.
 */
package com.miverio.tools.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
