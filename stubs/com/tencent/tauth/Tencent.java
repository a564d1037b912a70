/*
 * Stand-in for the QQ sign-in SDK (a sign-in service that no registry serves here). It reaches no
 * QQ app or server: a run or a test hands it the QQ account to sign in to, and login answers with
 * that account's openid, access_token and expires_in, or onCancel when no account was handed in.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static final Map<String, JSONObject> userInfos = new HashMap<>();
    private static String handedOpenId;
    private static UiError handedError;

    private final QQToken token = new QQToken();
    private long expiresAt;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * The account that the next logins sign in to, with the user info (nickname, figureurl_qq_1,
     * figureurl_qq_2) that UserInfo answers for it; a null openId hands in no account.
     */
    public static void handAccount(String openId, JSONObject userInfo) {
        handedOpenId = openId;
        handedError = null;
        if (openId != null) {
            userInfos.put(openId, userInfo);
        }
    }

    /** The error that the next logins answer with, as when the QQ app reports one. */
    public static void handError(UiError error) {
        handedError = error;
    }

    /** The user info of an account that was handed in, or null. */
    public static JSONObject getUserInfo(String openId) {
        return userInfos.get(openId);
    }

    /**
     * Never opens the QQ app or a web page as the SDK does, and the answer does not come through
     * onActivityResultData; the handed-in error and account are read at call time, and the answer
     * is posted to the main looper.
     */
    public void login(Activity activity, String scope, final IUiListener listener) {
        final UiError error = handedError;
        final String openId = handedOpenId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (error != null) {
                    listener.onError(error);
                } else if (openId == null) {
                    listener.onCancel();
                } else {
                    try {
                        JSONObject response = new JSONObject();
                        response.put("ret", 0);
                        response.put("openid", openId);
                        // A fresh random token for each login, not one issued by QQ's servers.
                        response.put("access_token", UUID.randomUUID().toString());
                        response.put("expires_in", 7776000L);
                        listener.onComplete(response);
                    } catch (JSONException e) {
                        listener.onError(new UiError(-1, e.getMessage(), null));
                    }
                }
            }
        });
    }

    /** The stand-in answers login directly, so no activity result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
            IUiListener listener) {
        return false;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null);
        expiresAt = 0;
    }

    public boolean isSessionValid() {
        return token.getAccessToken() != null && System.currentTimeMillis() < expiresAt;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken);
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
    }

    public QQToken getQQToken() {
        return token;
    }
}
