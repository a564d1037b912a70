/*
 * Caches the views RespondedQuestionAdapter fills for each row. It uses the same ids as
 * MyQuestionViewHolder because both bind the item_my_question_view layout.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldevio.android.cn.R;

public class RespondedViewHolder extends RecyclerView.ViewHolder {
	ImageView questionerIcon;
	TextView nameView;
	TextView costView;
	TextView statusView;
	TextView contentView;
	TextView timeView;
	TextView listenersView;
	LinearLayout layout;

	public RespondedViewHolder(View itemView, Context context) {
		super(itemView);
		// In RespondedQuestionAdapter this view shows the answer user's icon, whatever its name
		// suggests.
		questionerIcon = (ImageView) itemView.findViewById(R.id.img_questioner);
		nameView = (TextView) itemView.findViewById(R.id.tv_questioner_name);
		costView = (TextView) itemView.findViewById(R.id.tv_cost);
		statusView = (TextView) itemView.findViewById(R.id.tv_status);
		contentView = (TextView) itemView.findViewById(R.id.tv_question);
		timeView = (TextView) itemView.findViewById(R.id.tv_answered_time);
		listenersView = (TextView) itemView.findViewById(R.id.tv_listeners_info);
		layout = (LinearLayout) itemView.findViewById(R.id.ll_my_question_item);
		// Forced visible once at creation. The adapter only sets its text, so the label stays
		// visible on every row.
		statusView.setVisibility(View.VISIBLE);
	}
}
