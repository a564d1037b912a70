/*
 * Click handler for a user row. When the key_is_logined preference is non-null, it opens
 * UserProfileActivity with the user at the captured position as a Serializable extra. Otherwise it
 * starts LoginActivity for a result with request code 0.
 */
package com.taldevio.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taldevio.android.activity.LoginActivity;
import com.taldevio.android.activity.UserProfileActivity;
import com.taldevio.android.util.PreferenceUtils;

class UserItemClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final int position;

    UserItemClickListener(UserListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PreferenceUtils.getString(adapter.context, "key_is_logined", null) != null) {
            Intent intent = new Intent(adapter.context, UserProfileActivity.class);
            Bundle bundle = new Bundle();
            // The position is captured at bind time, so the row must be rebound after the list
            // changes, or a click may open a different user.
            bundle.putSerializable("user", adapter.items.get(position));
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }else{
            // The call below casts the adapter's context to Activity, so this branch throws
            // ClassCastException unless the adapter was built with an Activity.
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            ((Activity)adapter.context).startActivityForResult(intent, 0);
        }

    }
}
