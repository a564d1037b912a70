/*
 * Click handler for a search question row. It logs the question's object id under the tag
 * AppDebug, then starts QuestionDetailActivity with that id under the key_question_id extra.
 */
package com.taldevio.android.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.taldevio.android.activity.QuestionDetailActivity;
import com.taldevio.android.data.model.Question;

class SearchQuestionClickListener implements View.OnClickListener {
    final SearchQuestionAdapter adapter;
    final Question question;

    SearchQuestionClickListener(SearchQuestionAdapter adapter, Question question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, QuestionDetailActivity.class);
        intent.putExtra("key_question_id", question.getObjectId());
        Log.i("AppDebug", question.getObjectId());
        adapter.context.startActivity(intent);
    }
}
