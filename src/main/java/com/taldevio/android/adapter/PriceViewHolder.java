/*
 * ViewHolder for a price row that keeps the single price text view, found by id once at
 * construction.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taldevio.android.cn.R;

public class PriceViewHolder extends RecyclerView.ViewHolder {

    TextView priceView;

    public PriceViewHolder(View itemView, int viewType) {
        super(itemView);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
    }
}
