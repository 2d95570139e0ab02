// Stand-in for Google Sign-In (a sign-in service is not rebuilt): it knows no account, so signing
// in fails, unless a test's own call puts one on the device with setDeviceAccount.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignIn {
    static GoogleSignInAccount deviceAccount;
    static GoogleSignInAccount signedInAccount;

    /** For tests only: the account a sign-in finds, or null for none; it signs out the last one. */
    public static void setDeviceAccount(GoogleSignInAccount account) {
        deviceAccount = account;
        signedInAccount = null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }
}
