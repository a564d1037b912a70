/*
 * Handles the app server's reply to a social login: on success it returns the user's name, icon
 * URL and server object id to the caller with result code 100 and closes the login screen.
 */
package com.taldevio.android.activity;

import android.content.Intent;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.LoginCallback;

class LoginResultCallback implements LoginCallback {
  final LoginActivity activity;
  final String userName;
  final String userIconUrl;

  LoginResultCallback(LoginActivity activity, String userName, String userIconUrl) {
    this.activity = activity;
    this.userName = userName;
    this.userIconUrl = userIconUrl;
  }

  @Override public void onLoginSuccess(String userObjectId) {
    Intent result = new Intent();
    result.putExtra("user_name", userName);
    result.putExtra("user_icon_url", userIconUrl);
    result.putExtra("user_object_id", userObjectId);
    activity.setResult(100, result);
    activity.finish();
  }

  /**
   * Both the Facebook and QQ sessions are cleared because the login buttons only start a new login
   * when no valid session or token exists; without this, a retry click would do nothing.
   */
  @Override public void onLoginFailed() {
    LoginManager.getInstance().logOut();
    activity.tencent.logout(activity);
    Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
  }
}
