/*
 * Failure carries no reason; success carries only the user's object id.
 */
package com.taldevio.android.data.api;

/**
 * Result of ThirdPartyLoginService.login: the object id of the signed-in user.
 */
public interface LoginCallback {
    void onLoginSuccess(String userObjectId);

    void onLoginFailed();
}
