/*
 * Stand-in for the Facebook SDK's login manager (a sign-in service that no registry serves here
 * as a jar). It reaches no Facebook server: a login it is asked to start stays pending, with the
 * permissions it asked for, and logOut drops the current token.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private Collection<String> pendingPermissions;

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Only records the permissions, whereas the Facebook SDK starts its login activity and reports
     * to a registered callback.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        pendingPermissions = new ArrayList<>(permissions);
    }

    /** The permissions of the login that was started and not answered, or null. */
    public Collection<String> getPendingPermissions() {
        return pendingPermissions;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        pendingPermissions = null;
    }
}
