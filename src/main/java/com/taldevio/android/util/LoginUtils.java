/*
 * Gives the QQ sign-in SDK client for the fixed app id, handing it the application context rather
 * than the caller's context.
 */
package com.taldevio.android.util;

import android.content.Context;

import com.tencent.tauth.Tencent;

public class LoginUtils {
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * The QQ sign-in SDK instance of this app.
     */
    public static Tencent getTencent(Context context) {
        return Tencent.createInstance(QQ_APP_ID, context.getApplicationContext());
    }
}
