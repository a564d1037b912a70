/*
 * On a swipe, hides the footer progress and posts refresh message 1, which the fragment's handler
 * runs after 500 ms.
 */
package com.taldevio.android.feed;

import android.support.v4.widget.SwipeRefreshLayout;

class PersonRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PersonListFragment fragment;

    PersonRefreshListener(PersonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.adapter.setFooterProgressHidden(true);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }
}
