package com.taldevio.android.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Starts a QQ login only when there is no valid session, using loginListener for the result.
   */
  @Override public void onClick(View v) {
    if (!activity.tencent.isSessionValid()) {
      activity.tencent.login(activity, "all", activity.loginListener);
    }
  }
}
