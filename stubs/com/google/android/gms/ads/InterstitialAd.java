// Stand-in for the Google Mobile Ads SDK, which is not served here: the full-screen ad. There is no
// ad server, so a requested ad never loads, isLoaded() answers false and the listener never fires.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Unlike the SDK, this never throws when the unit ID is unset.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
