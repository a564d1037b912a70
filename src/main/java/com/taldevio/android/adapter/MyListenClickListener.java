/*
 * Opens the detail screen of the question captured when its row was bound, passing the question's
 * object id. Unlike the hot-list listener, it makes no login check.
 */
package com.taldevio.android.adapter;

import android.content.Intent;
import android.view.View;

import com.taldevio.android.activity.QuestionDetailActivity;
import com.taldevio.android.data.model.Question;

class MyListenClickListener implements View.OnClickListener{

	final MyListenAdapter adapter;
	final Question question;

	MyListenClickListener(MyListenAdapter adapter, Question question){
		this.adapter = adapter;
		this.question = question;
	}

	@Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, QuestionDetailActivity.class);
        intent.putExtra("key_question_id", question.getObjectId());
        adapter.context.startActivity(intent);
    }
}
