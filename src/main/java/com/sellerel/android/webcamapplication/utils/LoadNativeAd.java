/*
 * Requests a Facebook Audience Network native ad. Once it arrives, inflates native_ad_layout into
 * a caller-supplied NativeAdLayout and fills it with the ad's text, icon, media and
 * call-to-action. An optional OnFbNativeAdLoadListener is notified after the view is built, and
 * failures are only logged. The listener should be set before the request from loadNativeAd
 * completes, since it is read inside the load callback.
 */
package com.sellerel.android.webcamapplication.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.sellerel.android.webcamapplication.R;

import java.util.ArrayList;
import java.util.List;

public class LoadNativeAd {

    Context context;

    /**
     * Null until setOnFbNativeAdLoadListener is called, and read at load time rather than when the
     * request starts.
     */
    OnFbNativeAdLoadListener onFbNativeAdLoadListener;

    public LoadNativeAd(Context context){
        this.context = context;
    }

    /**
     * Creates a new NativeAd on each call and returns at once. Results arrive later through the
     * listener, which captures nativeAdLayout.
     */
    public void loadNativeAd(NativeAdLayout nativeAdLayout){
        NativeAd nativeAd = new NativeAd(context, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged, so the OnFbNativeAdLoadListener is never called and the
                // layout stays unchanged.
                Log.d("NativeAd", "Fb Native Ad Failed to Load with Error Code: "+adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one this call created.
                if (nativeAd != ad) {
                    return;
                }

                // The callback fires only after inflateAd returns, so a RuntimeException while
                // building the view skips it and is logged instead.
                try {
                    inflateAd(nativeAd, nativeAdLayout );

                    if(onFbNativeAdLoadListener != null) {
                        onFbNativeAdLoadListener.onFbNativeAdLoaded();
                    }

                    Log.d("NativeAd", "FB Native Ad Loaded!");
                } catch (RuntimeException runtimeException) {
                    runtimeException.printStackTrace();
                    Log.d("NativeAd", runtimeException.toString());
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();

        nativeAd.loadAd(loadAdConfig);
    }

    public void setOnFbNativeAdLoadListener(OnFbNativeAdLoadListener onFbNativeAdLoadListener){
        this.onFbNativeAdLoadListener = onFbNativeAdLoadListener;
    }

    private void inflateAd(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {

        // Clears any views earlier registered to this ad before new ones are bound.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // Appends rather than replaces, so loading into the same layout twice leaves two ad views.
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view goes first in its container, after any old children are removed.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Hidden with INVISIBLE, not GONE, so the button still holds its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action become clickable. The media and icon views are passed
        // to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    public interface OnFbNativeAdLoadListener {
        void onFbNativeAdLoaded();
    }
}
