/*
 * Stand-in for the QQ sign-in SDK's user-info request (see com.tencent.tauth.Tencent): it answers
 * with the user info of the account that was handed in for the token's openid.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        // Looks up the handed-in account rather than querying QQ's servers as the SDK does, so a
        // missing token or account gives onError.
        final JSONObject userInfo =
                token.getAccessToken() == null ? null : Tencent.getUserInfo(token.getOpenId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (userInfo == null) {
                    listener.onError(new UiError(100030, "no valid QQ session", null));
                } else {
                    listener.onComplete(userInfo);
                }
            }
        });
    }
}
