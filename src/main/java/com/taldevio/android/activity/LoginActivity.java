/*
 * Signs the user in through QQ. onCreate ends any earlier Tencent session and wires the two login
 * buttons. The QQ result comes back through onActivityResult to loginListener. handleQqLoginResult
 * stores the openid and token on the shared Tencent instance, then asks for the user's profile.
 * loginToServer hands openId, name and avatar url to ThirdPartyLoginService, with
 * LoginResultCallback keeping the name and url.
 */
package com.taldevio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.ThirdPartyLoginService;
import com.taldevio.android.util.LoginUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class LoginActivity extends BaseToolbarActivity {
  private TextView facebookLoginButton;
  private TextView qqLoginButton;

  Tencent tencent;
  IUiListener loginListener = new QqLoginListener(this);
  private String deviceTokenKey = "device_token";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    tencent = LoginUtils.getTencent(this);
    // Logging out first means each login starts without a cached QQ session.
    tencent.logout(this);

    facebookLoginButton = (TextView) findViewById(R.id.tv_facebook_login);
    qqLoginButton = (TextView) findViewById(R.id.tv_qq_login);
    facebookLoginButton.setOnClickListener(new FacebookLoginClickListener(this));
    qqLoginButton.setOnClickListener(new LoginClickListener(this));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the login activity result to loginListener; without this call the QQ listener gets
    // no result.
    Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
  }

  final void loginToServer(String openId, String name, String headUrl) {
    ThirdPartyLoginService loginService = new ThirdPartyLoginService();
    loginService.setCallback(new LoginResultCallback(this, name, headUrl));
    // The fourth argument is the fixed string held in deviceTokenKey.
    loginService.login(openId, name, headUrl, deviceTokenKey);
  }

  /**
   * 获取QQ登录的昵称和头像
   */
  final void handleQqLoginResult(JSONObject response) {
    try {
      // optString returns an empty string when the field is missing, so no exception is thrown
      // here.
      String openId = response.optString("openid");
      tencent.setOpenId(openId);
      // setAccessToken takes strings. optLong gives 0 for a missing expires_in, which becomes "0".
      tencent.setAccessToken(response.optString("access_token"),
          String.valueOf(response.optLong("expires_in")));

      UserInfo info = new UserInfo(this, tencent.getQQToken());
      // The listener also gets the original login response along with the profile request.
      info.getUserInfo(new QqUserInfoListener(this, response));
    } catch (Exception e) {

    }
  }

  @Override protected void onPause() {
    super.onPause();
    com.b.a.b_2.a(this);
  }

  @Override protected void onResume() {
    super.onResume();
    com.b.a.b_2.b(this);
  }
}
