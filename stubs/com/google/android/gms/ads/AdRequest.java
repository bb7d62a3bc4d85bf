// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (play-services-ads, served
// by no registry).
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
