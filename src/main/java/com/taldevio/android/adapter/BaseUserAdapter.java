/*
 * Abstract RecyclerView adapter base for a list of items plus one trailing footer position. The
 * constructor stores the context and item list and builds the inflater that subclasses use to
 * create rows. Subclasses read footerProgressHidden when they bind the footer.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseUserAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    /**
     * Starts true, so the footer progress stays hidden until a caller passes false to the setter
     * and the footer is rebound.
     */
    protected boolean footerProgressHidden = true;

    public void setFooterProgressHidden(boolean footerProgressHidden) {
        this.footerProgressHidden = footerProgressHidden;
    }

    public BaseUserAdapter(Context context, List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    // one extra position for the footer
    @Override
    public int getItemCount() {
        // For example, 3 items give a count of 4, so position 3 is the footer slot, and items.get
        // is only valid below 3.
        return items.size() + 1;
    }
}
