// Stand-in for Meta Audience Network's com.facebook.ads.NativeAd (audience-network-sdk, served by
// no registry).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Reached only with a loaded ad, which never happens here. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }
}
