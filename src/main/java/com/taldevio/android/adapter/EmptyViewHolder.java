/*
 * Plain ViewHolder that wraps an item view and looks up no child views.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
