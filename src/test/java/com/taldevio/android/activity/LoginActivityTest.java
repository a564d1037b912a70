/*
 * Exercises the login screen's QQ and Facebook paths against the test backend. Each test starts
 * signed out of both and builds the activity. The qqLogin helper clicks the QQ button, lets
 * backend work finish and reads back the result intent. A success returns code 100 with the user's
 * name, icon URL and backend object id. A failure leaves no result, toasts a message and keeps the
 * screen open.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.taldevio.android.TestBackend;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.User;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  private LoginActivity activity;

  /**
   * Both SDK states are reset before the activity is built, so no login left by an earlier test
   * reaches its click handlers.
   */
  @Before public void setUp() {
    TestBackend.start();
    Tencent.handAccount(null, null);
    LoginManager.getInstance().logOut();
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  private Intent qqLogin() {
    activity.findViewById(R.id.tv_qq_login).performClick();
    TestBackend.idle();
    // Null when the activity set no result, which is how the failure cases are detected.
    return shadowOf(activity).getResultIntent();
  }

  @Test public void qqLoginMakesUserThenFindsIt() throws Exception {
    User other = TestBackend.user("Other");
    Tencent.handAccount("qq-1", new JSONObject().put("nickname", "Mei")
        .put("figureurl_qq_1", "http://qq/1").put("figureurl_qq_2", "http://qq/2"));
    Intent result = qqLogin();
    assertEquals(100, shadowOf(activity).getResultCode());
    assertEquals("Mei", result.getStringExtra("user_name"));
    assertEquals("http://qq/2", result.getStringExtra("user_icon_url"));
    String id = result.getStringExtra("user_object_id");
    assertNotEquals(other.getObjectId(), id);

    // A fresh activity logging in with the same QQ id must get the same object id, so the first
    // login stored a user that later logins find instead of creating another.
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertEquals(id, qqLogin().getStringExtra("user_object_id"));
  }

  @Test public void missingNicknameAndLargePictureFallBack() throws Exception {
    Tencent.handAccount("qq-2", new JSONObject().put("figureurl_qq_1", "http://qq/1"));
    Intent result = qqLogin();
    // Without a nickname the fixed fallback name is used, and without figureurl_qq_2 the icon
    // falls back to figureurl_qq_1.
    assertEquals("无名氏", result.getStringExtra("user_name"));
    assertEquals("http://qq/1", result.getStringExtra("user_icon_url"));
  }

  @Test public void failuresShowTheirMessage() throws Exception {
    Tencent.handError(new UiError(-6, "QQ is not installed", null));
    assertNull(qqLogin());
    assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());

    Tencent.handAccount("qq-3", new JSONObject().put("nickname", "Mei"));
    // A valid Facebook token is planted so the test can check that a failed backend save signs out
    // of Facebook as well as QQ.
    AccessToken.setCurrentAccessToken(new AccessToken("fb", new Date(Long.MAX_VALUE)));
    TestBackend.goOffline();
    assertNull(qqLogin());
    assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
    assertFalse(activity.tencent.isSessionValid());
    assertNull(AccessToken.getCurrentAccessToken());
    assertFalse(activity.isFinishing());
  }

  @Test public void facebookLoginStartsOnlyWithoutValidToken() {
    AccessToken.setCurrentAccessToken(new AccessToken("fb", new Date(Long.MAX_VALUE)));
    activity.findViewById(R.id.tv_facebook_login).performClick();
    assertNull(LoginManager.getInstance().getPendingPermissions());

    // A token that expires at time zero counts as not valid, so this click starts a login asking
    // only for public_profile.
    AccessToken.setCurrentAccessToken(new AccessToken("fb", new Date(0)));
    activity.findViewById(R.id.tv_facebook_login).performClick();
    assertEquals(Arrays.asList("public_profile"), LoginManager.getInstance().getPendingPermissions());
  }
}
