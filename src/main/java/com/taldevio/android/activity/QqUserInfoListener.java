/*
 * Second step of a QQ login: receives the QQ user profile, combines it with the openid from the
 * first login response and passes openid, name and avatar URL to LoginActivity.loginToServer.
 */
package com.taldevio.android.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {
  final LoginActivity activity;
  final JSONObject loginInfo;

  QqUserInfoListener(LoginActivity activity, JSONObject loginInfo) {
    this.activity = activity;
    this.loginInfo = loginInfo;
  }

  @Override public void onComplete(Object response) {
    JSONObject jsonResponse = (JSONObject) response;
    // optString returns an empty string for a missing key, so the empty checks below also cover
    // absent fields.
    String openId = loginInfo.optString("openid");
    String userName = jsonResponse.optString("nickname");
    String userIconUrl = jsonResponse.optString("figureurl_qq_2");
    Log.i("LoginActivity", jsonResponse.toString());
    // An empty nickname falls back to a fixed default name, so the server always gets a non-empty
    // name.
    if (TextUtils.isEmpty(userName)) {
      userName = "无名氏";
    }
    // If figureurl_qq_2 is empty, figureurl_qq_1 is tried; it is not checked again, so an empty
    // URL can still be passed on.
    if (TextUtils.isEmpty(userIconUrl)) {
      userIconUrl = jsonResponse.optString("figureurl_qq_1");
    }
    activity.loginToServer(openId, userName, userIconUrl);
  }

  @Override public void onError(UiError e) {
    Toast.makeText(activity, e.errorMessage, Toast.LENGTH_SHORT).show();
  }

  @Override public void onCancel() {

  }
}
