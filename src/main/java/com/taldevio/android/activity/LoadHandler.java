/*
 * Handler driving list loads in MyCommonActivity: message 1 refreshes the list from scratch and
 * message 2 loads the next page, both in the current list mode. The scroll listener sends message
 * 2 after a 2000 ms delay.
 */
package com.taldevio.android.activity;

import android.os.Handler;
import android.os.Message;

class LoadHandler extends Handler {
  final MyCommonActivity activity;

  LoadHandler(MyCommonActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 1:
        // refresh
        activity.itemList.clear();
        activity.currentAdapter.notifyDataSetChanged();
        activity.loadQuestions(1, activity.listMode);
        break;
      case 2:
        // load more
        activity.loadQuestions(2, activity.listMode);
        break;
    }
  }
}
