/*
 * Defers the next page load: SearchMoreScrollListener posts a delayed message here, and every
 * message, whatever its code, calls loadResults on the main thread.
 */
package com.taldevio.android.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Loads the next page of search results when SearchMoreScrollListener asks for it.
 */
class SearchMoreHandler extends Handler {
    final SearchMoreActivity activity;

    SearchMoreHandler(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loadResults();
    }
}
