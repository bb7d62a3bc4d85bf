// Stand-in for Meta Audience Network's com.facebook.ads.AdOptionsView (audience-network-sdk,
// served by no registry): the empty AdChoices view of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
