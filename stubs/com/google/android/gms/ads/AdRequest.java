// Stand-in for the ad SDK's AdRequest: no ad service is reached; a request only marks an ad as loaded.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
