// Stand-in for the Google Mobile Ads SDK, which is not served here: a request for an ad. There is
// no ad server, so a request never brings an ad back.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
