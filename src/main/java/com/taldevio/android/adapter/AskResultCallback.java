/*
 * Handles the server's answer to a question sent from the profile form. On success it opens the
 * new question's detail screen with the returned id, clears the form's text input and shows a
 * success toast. On failure it only shows a toast. It reaches the activity and the input through
 * the submit listener's holder and that holder's adapter.
 */
package com.taldevio.android.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.taldevio.android.activity.QuestionDetailActivity;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.AskQuestionCallback;

class AskResultCallback implements AskQuestionCallback {

	final SubmitClickListener clickListener;

	AskResultCallback(SubmitClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
    public void onSuccess(String qId) {
        Intent newQuestionIntent = new Intent(clickListener.holder.adapter.activity, QuestionDetailActivity.class);
        newQuestionIntent.putExtra("key_question_id", qId);
        clickListener.holder.adapter.activity.startActivity(newQuestionIntent);
        // findViewById can return null, so the input is cleared only when the holder actually
        // found it.
        if (clickListener.holder.contentInput != null) {
            clickListener.holder.contentInput.setText("");
        }
        Toast.makeText(clickListener.holder.adapter.activity, R.string.notice_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure() {
        Toast.makeText(clickListener.holder.adapter.activity, "Something wrong", Toast.LENGTH_LONG).show();
    }
    
}
