// Stand-in for the Facebook SDK (a sharing service is not rebuilt): any content can be shown; a
// share succeeds while someone is logged in and fails with an error otherwise.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        if (callback == null) {
            return;
        }
        if (AccessToken.getCurrentAccessToken() == null) {
            callback.onError(new FacebookException("Log in to Facebook to share"));
        } else {
            callback.onSuccess(new Sharer.Result());
        }
    }
}
