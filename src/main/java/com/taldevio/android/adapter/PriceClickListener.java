/*
 * Click handler that moves the price highlight. It restores the adapter's previously selected view
 * to the normal background with red text, highlights the clicked row in white, and then stores the
 * parsed price and the new selected view in the adapter.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taldevio.android.cn.R;

class PriceClickListener implements View.OnClickListener {
    final PriceAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    PriceClickListener(PriceAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // On the first click no view has been selected yet, so there is nothing to reset.
        if (adapter.selectedView != null) {
            adapter.selectedView.setBackgroundResource(R.drawable.bg_btn_price_normal);
            adapter.selectedView.setTextColor(adapter.context.getResources().getColor(R.color.color_common_red));
        }
        ((PriceViewHolder) holder).priceView.setBackgroundResource(R.drawable.bg_btn_price_choosed);
        ((PriceViewHolder) holder).priceView.setTextColor(adapter.context.getResources().getColor(android.R.color.white));
        // Double.valueOf throws NumberFormatException on text that is not a number; the highlight
        // has already moved by this point, but the price and the selected view do not change.
        adapter.selectedPrice = Double.valueOf(adapter.items.get(position).toString());
        adapter.selectedView = ((PriceViewHolder) holder).priceView;
    }
}
