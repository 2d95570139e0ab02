// Stand-in for Google Sign-In (a sign-in service is not rebuilt): an account on the device.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
