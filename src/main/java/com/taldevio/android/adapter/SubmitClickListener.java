package com.taldevio.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.AskQuestionRequest;

class SubmitClickListener implements View.OnClickListener{

	final AskViewHolder holder;
	final UserProfileAdapter adapter;

	SubmitClickListener(AskViewHolder holder, UserProfileAdapter adapter){
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
    public void onClick(View view) {
        // The question text is stored on the adapter before validation, so it holds the last typed
        // text even when the submit is rejected.
        holder.adapter.questionText = holder. contentInput.getText().toString();
        // Empty text gets an inline error and asking oneself gets a toast. A request is sent only
        // when neither applies.
        if (TextUtils.isEmpty(holder.adapter.questionText)) {
            holder.contentInput.setError(holder.adapter.activity.getString(R.string.notice_cannot_null));
        } else if (holder.adapter.askUser.getObjectId().equals(holder.adapter.user.getObjectId())) {
            Toast.makeText(holder.adapter.activity, R.string.notice_ask_yourself, Toast.LENGTH_SHORT).show();
        } else {
            AskQuestionRequest askRequest = new AskQuestionRequest();
            askRequest.setCallback(new AskResultCallback(this));
            if (holder.adapter.user != null && holder.adapter.askUser != null) {
                // Sends the input text, the anonymous flag and the adapter's price.
                askRequest.askQuestion(holder.adapter.user, holder.adapter.askUser, holder.adapter.questionText, holder.adapter.anonymous, holder.adapter.price);
            }
        }
    }
}
