/*
 * Builds the question-form row of a user profile list and wires its inputs to listeners that keep
 * their shared state on the adapter. Typing updates the character counter. Ticking the checkbox
 * flips the adapter's anonymous flag. The submit button reads the text, that flag and the
 * adapter's price when it sends the question. Every view is looked up in the constructor, before
 * any listener is attached.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.taldevio.android.cn.R;
import com.taldevio.android.view.BoundImageView;

/**
 * Row with the question form on a user profile: avatar, name, price, text input, anonymous
 * checkbox and submit button. The three listeners get this holder and the adapter, and read the
 * adapter's state through holder.adapter.
 */
public class AskViewHolder extends RecyclerView.ViewHolder {
    BoundImageView avatarView;
    TextView nameView;
    TextView titleView;
    TextView describeView;
    TextView priceView;
    TextView submitView;
    TextView countView;
    TextView historyView;
    EditText contentInput;
    CheckBox anonymousBox;
    /**
     * The listeners read the activity, the two users, the price and the flags through this field,
     * so it must be set before any of them fires.
     */
    final UserProfileAdapter adapter;

    public AskViewHolder(final UserProfileAdapter adapter, View itemView,
			Context context) {
		super(itemView);
        this.adapter = adapter;
        avatarView = (BoundImageView) itemView.findViewById(R.id.img_user_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_user_name);
        titleView = (TextView) itemView.findViewById(R.id.tv_user_title);
        describeView = (TextView) itemView.findViewById(R.id.tv_user_describe);
        priceView = (TextView) itemView.findViewById(R.id.tv_question_price);
        submitView = (TextView) itemView.findViewById(R.id.btn_submit_question);
        countView = (TextView) itemView.findViewById(R.id.tv_edit_count);
        historyView = (TextView) itemView.findViewById(R.id.tv_user_history);
        contentInput = (EditText) itemView.findViewById(R.id.edit_ask_question);
        anonymousBox = (CheckBox) itemView.findViewById(R.id.checkbox_question_nameless);
        // contentInput, anonymousBox and submitView must all exist in the inflated layout. A
        // missing id leaves the field null, and the listener call then throws a
        // NullPointerException.
        contentInput.addTextChangedListener(new CountTextWatcher(this, adapter));
        anonymousBox.setOnCheckedChangeListener(new AnonymousCheckListener(this, adapter));
        submitView.setOnClickListener(new SubmitClickListener(this, adapter));
    }
}
