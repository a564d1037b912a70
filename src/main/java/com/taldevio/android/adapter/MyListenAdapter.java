/*
 * Lists questions the user has listened to. Each row shows the answerer's icon, name and title,
 * the relative ask time, the question text and a listener count, and a tap opens the question.
 * Rows of view type 30 get an EmptyViewHolder built from the footer layout. onBindViewHolder
 * leaves them untouched because it only fills MyListenViewHolder rows.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.TimeFormatter;

import java.util.List;

public class MyListenAdapter extends QuestionBaseAdapter{

	public MyListenAdapter(Context context, List<Question> questions) {
		super(context, questions);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// Type 30 inflates the footer layout but wraps it in EmptyViewHolder, so no spinner is
		// ever toggled for it.
		if (viewType == 30) {
			return new EmptyViewHolder(inflater.inflate(R.layout.layout_footer, parent, false));
		}else {
			return new MyListenViewHolder(inflater.inflate(R.layout.item_my_listen_view,
				parent, false), context);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof MyListenViewHolder){
			// questions is indexed by adapter position, so a question row must never fall at a
			// position beyond the list's size.
			final Question question = questions.get(position);
			// Icon, name and title all come from the answer user, not the asker.
			Glide.with(this.context)
					.load(question.getAnswerUser().getUserIcon())
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(((MyListenViewHolder) holder).respondentIcon);
			((MyListenViewHolder) holder).nameView.setText(question
					.getAnswerUser().getUserName());
			((MyListenViewHolder) holder).describeView.setText(question
					.getAnswerUser().getUserTitle());
			((MyListenViewHolder) holder).timeView.setText(TimeFormatter
					.formatRelativeTime(question.getAskTime(), context));
			((MyListenViewHolder) holder).questionView.setText(question
					.getQuesContent());
			((MyListenViewHolder) holder).countView.setText(String.format(context.getResources().getString(R.string.format_listerers),
					question.getListenerNum()));
			((MyListenViewHolder) holder).layout
					.setOnClickListener(new MyListenClickListener(this, question));
		}
	}

}
