/*
 * Handles the outcome of saving an answer: both paths hide the progress overlay, success closes
 * the screen with a result, and failure keeps it open.
 */
package com.taldevio.android.activity;

import android.view.View;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SaveCallback;

class AnswerSaveCallback implements SaveCallback {
  final AnswerActivity activity;

  AnswerSaveCallback(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void onSaveSuccess() {
    activity.progressLayout.setVisibility(View.GONE);
    Toast.makeText(activity, R.string.notice_success, Toast.LENGTH_SHORT).show();
    // Result code 20 is set only on a successful save, before finishing.
    activity.setResult(20);
    activity.finish();
  }

  @Override public void onSaveFailed() {
    activity.progressLayout.setVisibility(View.GONE);
    // The activity is not finished here, so the user stays on the answer screen.
    Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
  }
}
