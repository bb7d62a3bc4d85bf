// Stand-in for Meta Audience Network's com.facebook.ads.AudienceNetworkAds (audience-network-sdk,
// served by no registry). The ad service is not rebuilt, so there is nothing to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
