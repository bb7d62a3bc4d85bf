// Stand-in for Meta Audience Network's com.facebook.ads.AdView (audience-network-sdk, served by no
// registry): an empty banner view whose loads get no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Nobody listens to this load: it gets no fill and the view stays empty. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
