/*
 * Abstract adapter base for question lists. It stores the context, an inflater built from that
 * context, and the question list. The item count equals the list size, and subclasses supply view
 * creation and binding.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.taldevio.android.data.model.Question;

import java.util.List;

/**
 * is used to show question list
 */

public abstract class QuestionBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<Question> questions;

    public QuestionBaseAdapter(Context context, List<Question> questions) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() && getItemCount() >= 10 ? 30 : 10;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
