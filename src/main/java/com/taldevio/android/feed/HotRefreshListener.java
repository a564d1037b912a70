/*
 * On a swipe, hides the footer progress and posts refresh message 1, which the fragment's handler
 * acts on after 2000 ms.
 */
package com.taldevio.android.feed;

import android.support.v4.widget.SwipeRefreshLayout;

class HotRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HotQuestionFragment fragment;

    HotRefreshListener(HotQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.adapter.setFooterProgressHidden(true);
        fragment.handler.sendEmptyMessageDelayed(1, 2000);
    }
}
