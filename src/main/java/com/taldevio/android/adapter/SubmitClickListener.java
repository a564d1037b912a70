package com.taldevio.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.AskQuestionRequest;

class SubmitClickListener implements View.OnClickListener{

	final AskViewHolder holder;
	final UserProfileAdapter fragment;

	SubmitClickListener(AskViewHolder holder, UserProfileAdapter fragment){
		this.holder = holder;
		this.fragment = fragment;
	}

	@Override
    public void onClick(View view) {
        // The label is stored on the adapter before validation, so it holds the last typed text
        // even when the submit is rejected.
        holder.fragment.label = holder. contentInput.getText().toString();
        // Empty text gets an inline error and asking oneself gets a toast. A request is sent only
        // when neither applies.
        if (TextUtils.isEmpty(holder.fragment.label)) {
            holder.contentInput.setError(holder.fragment.activity.getString(R.string.notice_cannot_null));
        } else if (holder.fragment.profileUser.getObjectId().equals(holder.fragment.user.getObjectId())) {
            Toast.makeText(holder.fragment.activity, R.string.notice_ask_yourself, Toast.LENGTH_SHORT).show();
        } else {
            AskQuestionRequest askRequest = new AskQuestionRequest();
            askRequest.setCallback(new AskResultCallback(this));
            if (holder.fragment.user != null && holder.fragment.profileUser != null) {
                // Sends the input text, the anonymous flag kept in firstLoad, and the adapter's
                // price.
                askRequest.askQuestion(holder.fragment.user, holder.fragment.profileUser, holder.fragment.label, holder.fragment.firstLoad, holder.fragment.price);
            }
        }
    }
}
