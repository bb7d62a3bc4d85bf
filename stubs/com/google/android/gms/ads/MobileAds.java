// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (play-services-ads, served
// by no registry). The ad service is not rebuilt, so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
