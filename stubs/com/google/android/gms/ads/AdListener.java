// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): told when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
