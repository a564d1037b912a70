/*
 * Each list element's toString text fills a price row, and each row gets a PriceClickListener that
 * captures this adapter, the holder and the position. The listener writes selectedView and
 * selectedPrice back into the package-visible fields here. getPrice therefore returns 0.0 until a
 * row has been clicked.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldevio.android.cn.R;

import java.util.List;

/**
 * Shows price options. Tracks one highlighted view and its parsed value for getPrice.
 */
public class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater inflater;
    Context context;
    /**
     * A raw list; any element the user clicks must have toString text that parses as a double.
     */
    List items;
    /**
     * Null until the first click; after that it is the price view that is currently highlighted.
     */
    TextView selectedView;
    double selectedPrice;

    public PriceAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_price_view, parent, false);
        return new PriceViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PriceViewHolder)holder).priceView.setText(items.get(position).toString());
        ((PriceViewHolder)holder).priceView.setOnClickListener(new PriceClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 20 and all others report 10. onCreateViewHolder inflates the
        // same layout for both types, so the split only keeps the first row in its own recycling
        // pool.
        return position == 0 ? 20 : 10;
    }

    public double getPrice() {
        return selectedPrice;
    }
}
