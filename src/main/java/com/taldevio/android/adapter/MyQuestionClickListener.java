/*
 * Routes a tap on one of the user's questions by its state. State 0 opens the answer screen for a
 * result with request code 0. State 1 opens the question's detail screen. Any other state does
 * nothing.
 */
package com.taldevio.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taldevio.android.activity.AnswerActivity;
import com.taldevio.android.activity.QuestionDetailActivity;
import com.taldevio.android.data.model.Question;

class MyQuestionClickListener implements View.OnClickListener{

	final MyQuestionAdapter adapter;
	final Question question;

	MyQuestionClickListener(MyQuestionAdapter adapter, Question question){
		this.adapter = adapter;
		this.question = question;
	}

	@Override
    public void onClick(View view) {
        // The state is read at click time from the captured Question object, not copied when the
        // row was bound.
        if (question.getState() == 0) {
            // startActivityForResult below requires the adapter's context to be an Activity;
            // otherwise the cast throws.
            Intent intent = new Intent(adapter.context, AnswerActivity.class);
            intent.putExtra("key_question_id", question.getObjectId());
            ((Activity) adapter.context).startActivityForResult(intent, 0);

        } else if (question.getState() == 1) {
            Intent intent = new Intent(adapter.context, QuestionDetailActivity.class);
            intent.putExtra("key_question_id", question.getObjectId());
            adapter.context.startActivity(intent);
        }
    }
}
