/*
 * ViewHolder for a list footer that finds its progress bar by id once, at construction, so
 * adapters can show or hide it when binding.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taldevio.android.cn.R;
import com.taldevio.android.view.MaterialProgressBar;

public class LoadingFooterViewHolder extends RecyclerView.ViewHolder {
    MaterialProgressBar progressBar;

    public LoadingFooterViewHolder(View itemView) {
        super(itemView);
        progressBar = (MaterialProgressBar) itemView.findViewById(R.id.pgb_footer_more);
    }
}
