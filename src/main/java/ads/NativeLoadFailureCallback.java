/*
 * AdMob listener that reacts only to a failed native ad load, logging it and hiding the given view
 * in one of three ways chosen by type.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeLoadFailureCallback extends AdListener {
    public final int type;
    public final FrameLayout view;

    public NativeLoadFailureCallback(FrameLayout view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Type 0 logs code and message and sets GONE only on a non-null view; type 1 logs no
        // details and sets GONE with no null check; any other type sets INVISIBLE after a cast, so
        // the view must then be a NativeAdView.
        switch (type) {
            case 0:
                Log.v("NativeAd", "AdMob Native Advanced Failed to Load! " + loadAdError.getCode() + ", " + loadAdError.getMessage());
                if (view == null) {
                    return;
                }
                view.setVisibility(View.GONE);
                return;
            case 1:
                Log.v("NativeAd", "AdMob Native Advanced Failed to Load!");
                view.setVisibility(View.GONE);
                return;
            default:
                Log.v("NativeAd", "AdMob Native Advanced Failed to Load! " + loadAdError.getCode() + ", " + loadAdError.getMessage());
                ((NativeAdView) view).setVisibility(View.INVISIBLE);
                return;
        }
    }
}
