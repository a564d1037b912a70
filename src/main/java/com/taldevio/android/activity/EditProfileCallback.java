/*
 * Receives the outcome of saving the user's profile: both paths hide the progress view, success
 * closes EditProfileActivity with result code 200, and failure shows a toast and stays.
 */
package com.taldevio.android.activity;

import android.view.View;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.UserCallback;
import com.taldevio.android.data.model.User;

class EditProfileCallback implements UserCallback {
  final EditProfileActivity activity;

  EditProfileCallback(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override public void onProfileSaved(User user) {
    activity.progressView.setVisibility(View.GONE);
    // No intent is attached, so the caller gets only the code and not the saved User.
    activity.setResult(200, null);
    activity.finish();
  }

  @Override public void onProfileFailed() {
    activity.progressView.setVisibility(View.GONE);
    Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
  }
}
