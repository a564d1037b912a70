/*
 * Binds questions into search result rows that all share one layout. Each row shows the question
 * content and a respondent line, and gets a SearchQuestionClickListener on its container that
 * opens the question detail. The item count is the question list size.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;

import java.util.List;

public class SearchQuestionAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<Question> questions;
    Context context;

    /**
     * The raw list is stored as List<Question>; any element of another type throws
     * ClassCastException at bind time.
     */
    public SearchQuestionAdapter(Context context, List questions) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_question_view, parent, false);
        return new SearchQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding calls getAnswerUser().getUserName(), so a question with no answer user throws
        // NullPointerException. The name is put into the format_respondent string resource with
        // String.format.
        Question question = questions.get(position);
        ((SearchQuestionViewHolder) holder).contentView.setText(question.getQuesContent());
        ((SearchQuestionViewHolder) holder).userInfoView.setText(String.format(context.getString(R.string.format_respondent), question.getAnswerUser().getUserName()));
        ((SearchQuestionViewHolder) holder).container.setOnClickListener(new SearchQuestionClickListener(this, question));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
