/*
 * Caches the views of one hot-question row so HotQuestionAdapter can fill them on every bind
 * without looking them up again.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldevio.android.cn.R;

public class HotItemViewHolder extends RecyclerView.ViewHolder {
	ImageView photoView;
	TextView questionView;
	TextView respondentView;
	TextView listenersView;
	TextView priceView;
	TextView timeView;
	RelativeLayout itemLayout;
	RelativeLayout voiceLayout;

	public HotItemViewHolder(View itemView, int viewType) {
		super(itemView);
		photoView = (ImageView) itemView.findViewById(R.id.img_respondent);
		questionView = (TextView) itemView.findViewById(R.id.tv_question);
		respondentView = (TextView) itemView
				.findViewById(R.id.tv_respondent_describe);
		listenersView = (TextView) itemView
				.findViewById(R.id.tv_listeners_amount);
		priceView = (TextView) itemView.findViewById(R.id.tv_voice_price);
		timeView = (TextView) itemView.findViewById(R.id.tv_time_length);
		itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_hot_item);
		voiceLayout = (RelativeLayout) itemView
				.findViewById(R.id.rl_voice_container);
		// Hidden once at creation. HotQuestionAdapter never makes this view visible, so it stays
		// hidden through recycling.
		timeView.setVisibility(View.GONE);
	}
}
