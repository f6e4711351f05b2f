// Stand-in for the ad SDK's AdListener: the app overrides onAdClosed to go on after an interstitial.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
