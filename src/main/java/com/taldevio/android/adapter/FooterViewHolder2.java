package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taldevio.android.cn.R;
import com.taldevio.android.view.MaterialProgressBar;

/**
 * Footer row (view type 30) holding only the load-more progress bar.
 */
public class FooterViewHolder2 extends RecyclerView.ViewHolder {
	MaterialProgressBar progressBar;
	public FooterViewHolder2(View itemView) {
		super(itemView);
		progressBar = (MaterialProgressBar) itemView.findViewById(R.id.pgb_footer_more);
	}

}
