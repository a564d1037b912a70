package com.taldevio.android.adapter;

import android.widget.CompoundButton;

/**
 * Copies the anonymous checkbox state into the adapter's firstLoad, which SubmitClickListener
 * sends with each question.
 */
class AnonymousCheckListener implements CompoundButton.OnCheckedChangeListener{

	final AskViewHolder holder;
	final UserProfileAdapter fragment;

	AnonymousCheckListener(AskViewHolder holder, UserProfileAdapter fragment){
		this.holder = holder;
		this.fragment = fragment;
	}

	@Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            holder.fragment.firstLoad = true;
        } else {
            holder.fragment.firstLoad = false;
        }
    }
}
