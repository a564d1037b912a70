/*
 * Lists the user's questions and expires stale ones while binding. A question that is in neither
 * state 1 nor state 3 and was asked more than two days ago is sent to QuestionStateUpdater as
 * state 3. It is labelled as state 3 straight away. Each row then shows its state label and, for
 * state 1, the listener count. Type 30 positions get an EmptyViewHolder and are not bound.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.QuestionStateUpdater;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.QuestionStateTexts;
import com.taldevio.android.util.TimeFormatter;

import java.util.List;

public class RespondedQuestionAdapter extends QuestionBaseAdapter {

	/**
	 * Scratch copy of the state of the row being bound. It is overwritten on each bind and read
	 * only within that same call, so it carries nothing from one row to the next.
	 */
	private int state;
	
	public RespondedQuestionAdapter(Context context, List<Question> questions) {
		super(context, questions);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		if (viewType == 30) {
			return new EmptyViewHolder(inflater.inflate(R.layout.layout_footer, parent, false));
		}else {
			// Reuses the my-question row layout, which is read through RespondedViewHolder.
			View view = inflater.inflate(R.layout.item_my_question_view,
				parent, false);
			return new RespondedViewHolder(view, context);
		}
		
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof RespondedViewHolder){
			final Question question = questions.get(position);
			// The icon and name come from the answer user, even though the holder field is called
			// questionerIcon.
			Glide.with(this.context) .load(question.getAnswerUser().getUserIcon())
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(((RespondedViewHolder) holder).questionerIcon);
			((RespondedViewHolder) holder).nameView.setText(question
					.getAnswerUser().getUserName());
			((RespondedViewHolder) holder).timeView.setText(TimeFormatter
					.formatRelativeTime(question.getAskTime(), context));
			((RespondedViewHolder) holder).costView.setText(String.format(context.getString(R.string.format_dollar), question.getQuesPrice()));
			((RespondedViewHolder) holder).contentView.setText(question
					.getQuesContent());
			// The label and the listener count are driven by this copy, which is set to 3 just
			// after the update request. The row therefore does not depend on when, or whether,
			// updateState changes the Question object.
			state = question.getState();
			// questions still open after their time limit are switched to state 3
			if(state != 3 && state != 1){
				// For example, a state-0 question asked three days ago is requested as state 3 and
				// labelled 3, while one asked a day ago keeps state 0. Any bind that still reads
				// the old state from the Question sends the request again.
				if(TimeFormatter.isOlderThanTwoDays(question.getAskTime())){
					Log.i("MyQuestion", " time out");
					new QuestionStateUpdater().updateState(question, 3);
					state = 3;
				}
			}

			((RespondedViewHolder) holder).statusView.setText(QuestionStateTexts.ids[state]);
			// state indexes QuestionStateTexts.ids above, so it must lie within that array.
			// Only state 1 shows the listener count; hiding it for every other state also clears
			// it from recycled rows.
			if(state == 1){
				((RespondedViewHolder) holder).listenersView.setVisibility(View.VISIBLE);
				((RespondedViewHolder) holder).listenersView.setText(String.format(context.getString(R.string.format_listerers), question.getListenerNum()));
			}else{
				((RespondedViewHolder) holder).listenersView.setVisibility(View.GONE);
			}

			((RespondedViewHolder) holder).layout
					.setOnClickListener(new RespondedClickListener(this, question));
		}
	}

}
