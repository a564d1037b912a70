/*
 * Click handler for a question history row. It starts QuestionDetailActivity from the profile
 * adapter's activity and passes the question's object id under the key_question_id extra.
 */
package com.taldevio.android.adapter;

import android.content.Intent;
import android.view.View;

import com.taldevio.android.activity.QuestionDetailActivity;
import com.taldevio.android.data.model.Question;

class QuestionClickListener implements View.OnClickListener {
    final UserProfileAdapter adapter;
    final Question question;

    QuestionClickListener(UserProfileAdapter adapter, Question question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, QuestionDetailActivity.class);
        intent.putExtra("key_question_id", question.getObjectId());
        adapter.activity.startActivity(intent);
    }
}
