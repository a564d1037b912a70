/*
 * Closes the question list screen, reporting result code 20 only when the list is in mode 20;
 * other modes finish without setting a result.
 */
package com.taldevio.android.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final MyCommonActivity activity;

  CloseClickListener(MyCommonActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if (activity.listMode == 20) {
      activity.setResult(20);
    }
    activity.finish();
  }
}
