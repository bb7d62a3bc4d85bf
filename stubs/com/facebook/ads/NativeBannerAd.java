// Stand-in for Meta Audience Network's com.facebook.ads.NativeBannerAd (audience-network-sdk,
// served by no registry).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Reached only with a loaded ad, which never happens here. */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
