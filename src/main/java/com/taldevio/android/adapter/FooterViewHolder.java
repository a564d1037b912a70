/*
 * Plain ViewHolder for a footer row; it keeps the item view and finds no child views.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
