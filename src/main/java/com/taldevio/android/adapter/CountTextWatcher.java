/*
 * Keeps the question form's character counter in step with its text input by reformatting the
 * counter after every edit.
 */
package com.taldevio.android.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.taldevio.android.cn.R;

class CountTextWatcher implements TextWatcher{

	final AskViewHolder holder;
	final UserProfileAdapter adapter;

	CountTextWatcher(AskViewHolder holder, UserProfileAdapter adapter){
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Takes the length from the input itself rather than from the callback arguments. For
        // example, after the 12th character is typed, the format string receives 12.
        holder.countView.setText(String.format(holder.adapter.activity.getString(R.string.format_write_question), holder.contentInput.getText().length()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
