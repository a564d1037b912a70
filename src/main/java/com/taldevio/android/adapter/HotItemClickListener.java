/*
 * Opens a tapped hot question's detail screen when a login value is stored. Otherwise it sends the
 * user to the login screen first.
 */
package com.taldevio.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taldevio.android.activity.LoginActivity;
import com.taldevio.android.activity.QuestionDetailActivity;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.PreferenceUtils;

class HotItemClickListener implements View.OnClickListener{

	final HotQuestionAdapter adapter;
	final Question question;

	HotItemClickListener(HotQuestionAdapter adapter, Question question){
		this.adapter = adapter;
		this.question = question;
	}

	@Override
    public void onClick(View view) {
        // A null preference means no login. Any non-null value, even an empty string, counts as
        // logged in.
        String userId = PreferenceUtils.getString(adapter.context, "key_is_logined", null);
        if (userId != null) {
            Intent intent = new Intent(adapter.context, QuestionDetailActivity.class);
            intent.putExtra("key_question_id", question.getObjectId());
            adapter.context.startActivity(intent);
        } else {
            // The login screen is started for a result with request code 0. The cast below
            // requires the adapter's context to be an Activity, and any other context type throws
            // ClassCastException.
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            ((Activity) adapter.context).startActivityForResult(intent, 0);
        }
    }
}
