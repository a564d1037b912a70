/*
 * Looks up, once per inflated row, the views that a history list fills for an answered question.
 * Binding can then reuse these views each time the row is recycled.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldevio.android.cn.R;
import com.taldevio.android.view.BoundImageView;

public class HistoryViewHolder extends RecyclerView.ViewHolder {
	BoundImageView questionerIcon;
	BoundImageView respondentIcon;
	TextView questionView;
	TextView priceView;
	TextView answeredTimeView;
	TextView lengthView;
	TextView voicePriceView;
	TextView listenersView;
	RelativeLayout historyLayout;


	public HistoryViewHolder(View itemView, Context context) {
		super(itemView);
		questionerIcon = (BoundImageView) itemView
				.findViewById(R.id.img_questioner);
		respondentIcon = (BoundImageView) itemView
				.findViewById(R.id.img_respondent);
		questionView = (TextView) itemView
				.findViewById(R.id.tv_questioner_question);
		priceView = (TextView) itemView.findViewById(R.id.tv_question_price);
		answeredTimeView = (TextView) itemView.findViewById(R.id.tv_answered_time);
		lengthView = (TextView) itemView.findViewById(R.id.tv_time_length);
		voicePriceView = (TextView) itemView.findViewById(R.id.tv_voice_price);
		listenersView = (TextView) itemView.findViewById(R.id.tv_listeners_info);
		// Each lookup casts to the widget type the layout is expected to hold. A mismatched view
		// type throws ClassCastException here, when the row is created, not later at bind time.
		historyLayout = (RelativeLayout) itemView .findViewById(R.id.rl_history_question);
	}
}
