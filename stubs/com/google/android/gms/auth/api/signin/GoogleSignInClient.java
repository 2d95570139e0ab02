// Stand-in for Google Sign-In (a sign-in service is not rebuilt): signs in the account on the
// device, or fails when there is none.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.deviceAccount == null) {
            return Tasks.forException(new IllegalStateException("No Google account on this device"));
        }
        GoogleSignIn.signedInAccount = GoogleSignIn.deviceAccount;
        return Tasks.forResult(GoogleSignIn.signedInAccount);
    }
}
