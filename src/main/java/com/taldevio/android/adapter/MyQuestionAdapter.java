/*
 * Lists questions asked to the user. Each row shows the asker's icon and name, the ask time, the
 * price, the text and a state label picked by the question's state code. Rows in state 1 also show
 * a listener count. MyQuestionClickListener chooses what a tap does from the same state code. Type
 * 30 positions get an EmptyViewHolder and are not bound.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.QuestionStateTexts;
import com.taldevio.android.util.TimeFormatter;

import java.util.List;

public class MyQuestionAdapter extends QuestionBaseAdapter {

	public MyQuestionAdapter(Context context, List<Question> questions) {
		super(context,questions);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// Type 30 wraps the footer layout in EmptyViewHolder, which onBindViewHolder skips.
		if (viewType == 30) {
			return new EmptyViewHolder(inflater.inflate(R.layout.layout_footer, parent, false));
		}else {
			View view = inflater.inflate(R.layout.item_my_question_view,
					parent, false);
			return new MyQuestionViewHolder(view, context);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof MyQuestionViewHolder){
			// questions is indexed by adapter position directly, so a question row must lie within
			// the list.
			final Question question = questions.get(position);
			// Uses the ask user for the icon and name, whereas the listen and responded lists use
			// the answer user.
			Glide.with(this.context)
					.load(question.getAskUser().getUserIcon())
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(((MyQuestionViewHolder) holder).questionerIcon);
			((MyQuestionViewHolder) holder).nameView.setText(question
					.getAskUser().getUserName());
			((MyQuestionViewHolder) holder).timeView.setText(TimeFormatter
					.formatRelativeTime(question.getAskTime(), context));
			((MyQuestionViewHolder) holder).costView.setText(String.format(context.getString(R.string.format_dollar), question.getQuesPrice()));
			((MyQuestionViewHolder) holder).contentView.setText(question
					.getQuesContent());
			((MyQuestionViewHolder) holder).statusView.setText(QuestionStateTexts.ids[question
					.getState()]);
			// getState() also indexes QuestionStateTexts.ids above, so it must lie within that
			// array. Only state 1 shows the listener count. Every other state hides it, which also
			// clears it from a recycled row.
			if(question.getState() == 1){
				((MyQuestionViewHolder) holder).listenersView.setVisibility(View.VISIBLE);
				((MyQuestionViewHolder) holder).listenersView.setText(String.format(context.getString(R.string.format_listerers), question.getListenerNum()));
			}else{
				((MyQuestionViewHolder) holder).listenersView.setVisibility(View.GONE);
			}

			((MyQuestionViewHolder) holder).layout
					.setOnClickListener(new MyQuestionClickListener(this, question));
		}
	}
}
