/*
 * Starts a Facebook login from the login screen, asking only for the public_profile read
 * permission.
 */
package com.taldevio.android.activity;

import android.view.View;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Arrays;

class FacebookLoginClickListener implements View.OnClickListener {
  final LoginActivity activity;

  FacebookLoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    // With a current, unexpired token the click does nothing, which is why a failed server login
    // logs out first.
    if (accessToken == null || accessToken.isExpired()) {
      LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }
  }
}
