package com.taldevio.android.activity;

import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {
  final LoginActivity activity;

  QqLoginListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Assumes the QQ SDK hands back a JSONObject. It goes to handleQqLoginResult, which fetches the
   * user's profile.
   */
  @Override public void onComplete(Object response) {
    JSONObject jsonResponse = (JSONObject) response;
    Log.i("LoginActivity", jsonResponse.toString());
    activity.handleQqLoginResult(jsonResponse);
  }

  @Override public void onError(UiError e) {
    Toast.makeText(activity, e.errorMessage, Toast.LENGTH_SHORT).show();
  }

  /**
   * Cancelling the QQ login leaves the screen as it is, with no message.
   */
  @Override public void onCancel() {

  }
}
