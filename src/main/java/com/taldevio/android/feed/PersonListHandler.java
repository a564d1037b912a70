/*
 * Runs the fragment's delayed requests: message 1 clears the users, redraws and loads fresh,
 * message 2 loads the next page, and other codes do nothing.
 */
package com.taldevio.android.feed;

import android.os.Handler;
import android.os.Message;

class PersonListHandler extends Handler {
    final PersonListFragment fragment;

    PersonListHandler(PersonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:// refresh
                fragment.users.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.loadUsers(1);
                break;
            case 2: //load more
                fragment.loadUsers(2);
                break;
        }
    }
}
