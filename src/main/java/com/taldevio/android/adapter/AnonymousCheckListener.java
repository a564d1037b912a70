package com.taldevio.android.adapter;

import android.widget.CompoundButton;

/**
 * Copies the anonymous checkbox state into the adapter's anonymous flag, which SubmitClickListener
 * sends with each question.
 */
class AnonymousCheckListener implements CompoundButton.OnCheckedChangeListener{

	final AskViewHolder holder;
	final UserProfileAdapter adapter;

	AnonymousCheckListener(AskViewHolder holder, UserProfileAdapter adapter){
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            holder.adapter.anonymous = true;
        } else {
            holder.adapter.anonymous = false;
        }
    }
}
