// Stand-in for the Google Mobile Ads SDK, which is not served here: what an ad reports. With no ad
// server no ad loads, so the stand-ins never call it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
