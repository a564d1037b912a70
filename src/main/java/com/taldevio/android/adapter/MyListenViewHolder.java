/*
 * Finds, once per inflated row, the views MyListenAdapter fills for a listened question. This
 * includes the LinearLayout that receives the row's click listener.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldevio.android.cn.R;

public class MyListenViewHolder extends RecyclerView.ViewHolder {
	ImageView respondentIcon;
	TextView nameView;
	TextView describeView;
	TextView questionView;
	TextView timeView;
	TextView countView;
	LinearLayout layout;

	public MyListenViewHolder(View itemView, Context context) {
		super(itemView);
		respondentIcon = (ImageView) itemView.findViewById(R.id.img_respondent);
		nameView = (TextView) itemView.findViewById(R.id.tv_respondent_name);
		describeView = (TextView) itemView.findViewById(R.id.tv_respondent_describe);
		questionView = (TextView) itemView.findViewById(R.id.tv_question);
		timeView = (TextView) itemView.findViewById(R.id.tv_time);
		countView = (TextView) itemView.findViewById(R.id.tv_count);
		// This container id must exist in the layout. MyListenAdapter calls setOnClickListener on
		// it and would throw on null.
		layout = (LinearLayout) itemView.findViewById(R.id.ll_my_listen_item);

	}
}
