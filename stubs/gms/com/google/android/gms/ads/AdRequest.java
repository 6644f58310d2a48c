/*
 * Stand-in for Google Mobile Ads, which cannot be had here: only the members the app calls. A blank
 * ad needs no targeting, so the request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
