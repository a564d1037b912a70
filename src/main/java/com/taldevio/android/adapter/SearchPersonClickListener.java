/*
 * Click handler that starts UserProfileActivity from the search adapter's context. It puts the
 * captured User into a Bundle as a Serializable under the key user and attaches the bundle as the
 * intent extras.
 */
package com.taldevio.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taldevio.android.activity.UserProfileActivity;
import com.taldevio.android.data.model.User;

class SearchPersonClickListener implements View.OnClickListener {
    final SearchPersonAdapter adapter;
    final User user;

    SearchPersonClickListener(SearchPersonAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, UserProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
