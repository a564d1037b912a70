/*
 * Turns the fragment's delayed messages into loads: 1 empties the list, redraws and starts a fresh
 * load, 2 loads the next page, and any other code is ignored.
 */
package com.taldevio.android.feed;

import android.os.Handler;
import android.os.Message;

class HotQuestionHandler extends Handler {
    final HotQuestionFragment fragment;

    HotQuestionHandler(HotQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:// refresh
                fragment.questions.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.loadQuestions(1);
                break;
            case 2: //load more
                fragment.loadQuestions(2);
                break;
        }
    }
}
