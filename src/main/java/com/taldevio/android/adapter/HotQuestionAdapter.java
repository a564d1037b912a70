/*
 * Feeds a RecyclerView with hot questions followed by one loading footer. getItemViewType marks
 * the last position as type 30 and every other position as type 10. onCreateViewHolder then picks
 * the holder class from that type. onBindViewHolder fills question rows from items and shows or
 * hides the footer spinner according to footerProgressHidden. Tapping a question row goes to
 * HotItemClickListener.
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

import java.util.List;

public class HotQuestionAdapter extends BaseUserAdapter<Question> {

	public HotQuestionAdapter(Context context,
			List<Question> questionList) {
		super(context, questionList);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// Starts as null so that a single return below serves both branches.
		RecyclerView.ViewHolder holder = null;

		// view type 30 is the loading footer
		if (viewType == 30) {
			holder =  new LoadingFooterViewHolder(inflater.inflate(R.layout.layout_footer, parent, false));
		} else {
			holder =  new HotItemViewHolder(inflater.inflate(
					R.layout.item_hot_view, parent, false), viewType);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HotItemViewHolder) {
			// The position is used directly as the list index. This works because the footer takes
			// only the last position, after every question row.
			final Question question = items.get(position);
			((HotItemViewHolder) holder).listenersView.setText(String.format(
					context.getResources().getString(R.string.format_listerers),
					question.getListenerNum()));
			((HotItemViewHolder) holder).questionView.setText(question
					.getQuesContent());
			((HotItemViewHolder) holder).respondentView.setText(question
					.getAnswerUser().getUserName()
					+ " | "
					+ question.getAnswerUser().getUserTitle());
			// Loads the answerer's icon with Glide and caches both the source and the transformed
			// image on disk.
			Glide.with(this.context)
					.load(question.getAnswerUser().getUserIcon())
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(((HotItemViewHolder) holder).photoView);
			((HotItemViewHolder) holder).itemLayout
					.setOnClickListener(new HotItemClickListener(this, question));
		} else {
			((LoadingFooterViewHolder) holder).progressBar
					.setVisibility(footerProgressHidden ? View.GONE : View.VISIBLE);
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		// The last position is the footer (30) and every other position is a question row (10).
		// For example, with getItemCount() equal to 5, positions 0 to 3 are rows and 4 is the
		// footer. With a count of 1, the only position is the footer.
		return (position + 1 == this.getItemCount()) ? 30 : 10;
	}

}
