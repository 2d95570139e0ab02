// Stand-in for the Facebook SDK (a sign-in service is not rebuilt): logging in succeeds with a new
// access token for the profile a test set, and is cancelled when there is none.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Profile profile = Profile.getCurrentProfile();
        if (profile == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        AccessToken accessToken = new AccessToken("token-" + profile.getId());
        AccessToken.setCurrentAccessToken(accessToken);
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken));
        }
    }
}
