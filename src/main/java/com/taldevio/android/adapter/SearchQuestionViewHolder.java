/*
 * ViewHolder for a search question row. It finds the clickable container, the content text and the
 * respondent info text by id once, and SearchQuestionAdapter fills them.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldevio.android.cn.R;

public class SearchQuestionViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;//for question detail
    TextView contentView;
    TextView userInfoView;

    public SearchQuestionViewHolder(View view) {
        super(view);
        container = (LinearLayout) view.findViewById(R.id.ll_search_question);
        contentView = (TextView) view.findViewById(R.id.tv_search_question_content);
        userInfoView = (TextView) view.findViewById(R.id.tv_search_question_user_info);
    }
}
