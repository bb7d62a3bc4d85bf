/*
 * Loads native ads and banners from Facebook Audience Network and AdMob into views the caller
 * provides, showing each native ad as one text view that doubles as its clickable area. The public
 * overloads differ only in what runs when the first network fails: nothing, hiding a loading
 * label, or a load on the other network. Each passes that step as a Runnable to one private loader
 * per ad type. List-slot results reach the optional NativeAdLoadListener, which is read when each
 * callback fires, so a listener set after a load starts still receives its result.
 */
package com.sellerel.android.webcamapplication.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Collections;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads the older screens' native ads and banners from Facebook Audience Network and AdMob. The
 * overloads that take both networks try the first one and load the other when it fails. List
 * slots report back through NativeAdLoadListener with the slot index they were given.
 */
public class ShowNativeAd {

    /**
     * Used to build ad objects, views and the AdLoader, and to read display metrics.
     */
    Context context;

    /**
     * Optional; while it is null, every report is skipped.
     */
    NativeAdLoadListener nativeAdLoadListener;

    public ShowNativeAd(Context context) {
        this.context = context;
    }

    public void setNativeAdLoadListener(NativeAdLoadListener nativeAdLoadListener) {
        this.nativeAdLoadListener = nativeAdLoadListener;
    }

    /**
     * The window width in dp, the width of the adaptive banners.
     */
    public int adaptiveBannerAdWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp: a 1080-pixel-wide window at density 3.0 yields 360.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Facebook native ad into a list slot or a fixed container; index is the slot reported back.
     */
    public void loadFbNativeAd(NativeAdLayout nativeAdLayout, String fbId, int index) {
        // Only failure carries the slot index; a success calls onFbNativeAdLoaded with no index.
        loadFbNativeAd(nativeAdLayout, fbId, () -> {
            if (nativeAdLoadListener != null) {
                nativeAdLoadListener.onFbNativeAdFailedToLoad(index);
            }
        });
    }

    /**
     * Facebook native ad; when it fails, the AdMob banner already placed in its container loads.
     */
    public void loadFbNativeAd(NativeAdLayout nativeAdLayout, AdView adMobAdView, TextView loadingAdTxt, String fbId) {
        // Only the failure path below hides the label again.
        loadingAdTxt.setVisibility(View.VISIBLE);
        loadFbNativeAd(nativeAdLayout, fbId, () -> {
            loadingAdTxt.setVisibility(View.GONE);
            // No ad unit or listener is set here, so the view loads with whatever the caller
            // already gave it.
            adMobAdView.loadAd(new AdRequest.Builder().build());
        });
    }

    /**
     * Facebook native ad; when it fails, the AdMob native ad loads into nativeAdView.
     */
    public void loadFbNativeAd(NativeAdLayout nativeAdLayout, NativeAdView nativeAdView, TextView loadingAdTxt,
                               LinearLayout adUnifiedLayout, String fbId, String admobId) {
        loadingAdTxt.setVisibility(View.VISIBLE);
        // On a Facebook failure, the AdMob overload takes over; it shows the label again and hides
        // it only if AdMob fails too.
        loadFbNativeAd(nativeAdLayout, fbId, () -> showAdMobNativeAd(nativeAdView, adUnifiedLayout, loadingAdTxt, admobId));
    }

    private void loadFbNativeAd(NativeAdLayout nativeAdLayout, String fbId, Runnable onFailed) {
        NativeAd nativeAd = new NativeAd(context, fbId);
        // The listener is the only way the result comes back: onError runs the caller's failure
        // step, onAdLoaded fills the layout.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("NativeAd", "Fb Native Ad Failed to Load with Error Code: " + adError.getErrorCode());
                onFailed.run();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clears any earlier registration of this ad before the new text view is
                // registered.
                nativeAd.unregisterView();
                TextView title = fbAdText(nativeAdLayout, nativeAd.getAdvertiserName(), nativeAd.getAdBodyText());
                // The two MediaView objects are created for this call and never added to the
                // layout; the title is the only view in the clickable list.
                nativeAd.registerViewForInteraction(title, new MediaView(context), new MediaView(context), Collections.<View>singletonList(title));
                if (nativeAdLoadListener != null) {
                    nativeAdLoadListener.onFbNativeAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Replaces whatever the layout held with one text view of advertiser and body on two lines; a
     * null part prints as "null" through Java string concatenation.
     */
    private TextView fbAdText(NativeAdLayout nativeAdLayout, String advertiser, String body) {
        TextView title = new TextView(context);
        title.setText(advertiser + "\n" + body);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(title);
        return title;
    }

    /**
     * No fallback: a failure is only logged.
     */
    public void loadFbNativeBannerAd(NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        loadFbNativeBannerAd(nativeBannerAd, nativeAdLayout, () -> { });
    }

    /**
     * Facebook native banner; when it fails, the AdMob adaptive banner loads into its container.
     */
    public void loadFbNativeBannerAd(NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout, AdView adMobAdView,
                                     FrameLayout adContainer, String admobId) {
        // The AdMob fallback gets an empty failure step of its own, so a second failure is only
        // logged.
        loadFbNativeBannerAd(nativeBannerAd, nativeAdLayout, () -> loadAdMobAdaptiveBanner(adMobAdView, adContainer, admobId));
    }

    private void loadFbNativeBannerAd(NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout, Runnable onFailed) {
        // The caller creates the NativeBannerAd, so its placement id is fixed before this call.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("NativeAd", "Fb Native Banner Ad Failed to Load with Error Code: " + adError.getErrorCode());
                onFailed.run();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeBannerAd.unregisterView();
                TextView title = fbAdText(nativeAdLayout, nativeBannerAd.getAdvertiserName(), nativeBannerAd.getAdBodyText());
                // Unlike the native ad, the banner is registered with a single MediaView, and no
                // listener is told of its success.
                nativeBannerAd.registerViewForInteraction(title, new MediaView(context), Collections.<View>singletonList(title));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * AdMob native ad into a list slot; index is the slot reported back.
     */
    public void showAdMobNativeAd(LinearLayout adContainer, int index) {
        // The slot's ad views are built in code and added to adContainer before loading, so the
        // container holds an empty NativeAdView until the ad arrives or fails.
        NativeAdView nativeAdView = new NativeAdView(context);
        LinearLayout adUnifiedLayout = new LinearLayout(context);
        nativeAdView.addView(adUnifiedLayout);
        adContainer.addView(nativeAdView);
        // Uses the fixed main native ad unit from Constants rather than an id from the caller; a
        // failure reports the slot index.
        loadAdMobNativeAd(nativeAdView, adUnifiedLayout, Constants.ADMOB_MAIN_NATIVE_AD_ID, () -> {
            if (nativeAdLoadListener != null) {
                nativeAdLoadListener.onAdMobNativeAdFailedToLoad(index);
            }
        });
    }

    public void showAdMobNativeAd(NativeAdView nativeAdView, LinearLayout adUnifiedLayout, TextView loadingAdTxt, String admobId) {
        // Only the failure path hides the label.
        loadingAdTxt.setVisibility(View.VISIBLE);
        loadAdMobNativeAd(nativeAdView, adUnifiedLayout, admobId, () -> loadingAdTxt.setVisibility(View.GONE));
    }

    /**
     * AdMob native ad; when it fails, the Facebook native ad loads into nativeAdLayout.
     */
    public void showAdMobNativeAd(NativeAdView nativeAdView, LinearLayout adUnifiedLayout, NativeAdLayout nativeAdLayout,
                                  String admobId, String fbId) {
        // The Facebook fallback gets an empty failure step, so a second failure is only logged.
        loadAdMobNativeAd(nativeAdView, adUnifiedLayout, admobId, () -> loadFbNativeAd(nativeAdLayout, fbId, () -> { }));
    }

    private void loadAdMobNativeAd(NativeAdView nativeAdView, LinearLayout adUnifiedLayout, String admobId, Runnable onFailed) {
        // forNativeAd handles a loaded ad and withAdListener handles a failure; the caller's
        // Runnable runs only from the failure handler.
        AdLoader adLoader = new AdLoader.Builder(context, admobId)
                .forNativeAd(nativeAd -> {
                    TextView headline = new TextView(context);
                    headline.setText(nativeAd.getHeadline());
                    // Clearing first keeps a single headline when the same layout receives a later
                    // ad.
                    adUnifiedLayout.removeAllViews();
                    adUnifiedLayout.addView(headline);
                    // Asset views are set before setNativeAd, the order AdMob expects for linking
                    // them to the ad.
                    nativeAdView.setHeadlineView(headline);
                    nativeAdView.setNativeAd(nativeAd);
                    if (nativeAdLoadListener != null) {
                        nativeAdLoadListener.onAdMobNativeAdLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("NativeAd", "AdMob Native Ad Failed to Load: " + loadAdError.getMessage());
                        onFailed.run();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadAdMobAdaptiveBanner(AdView adView, FrameLayout adContainer, String admobId) {
        // No fallback: a failure is only logged.
        loadAdMobAdaptiveBanner(adView, admobId, () -> { });
    }

    /**
     * AdMob adaptive banner; when it fails, the Facebook native banner loads into nativeAdLayout.
     */
    public void loadAdMobAdaptiveBannerAd(AdView adView, FrameLayout adContainer, NativeBannerAd nativeBannerAd,
                                          NativeAdLayout nativeAdLayout, String admobId) {
        // Falls back to the Facebook native banner, whose own failure is only logged.
        loadAdMobAdaptiveBanner(adView, admobId, () -> loadFbNativeBannerAd(nativeBannerAd, nativeAdLayout));
    }

    /**
     * AdMob adaptive banner; when it fails, a Facebook banner takes its place in adContainer.
     */
    public void loadAdMobAdaptiveBannerAd(AdView adView, FrameLayout adContainer, String admobId, String fbBannerId) {
        loadAdMobAdaptiveBanner(adView, admobId, () -> {
            // The fallback is a fixed 50dp-high Facebook banner, not an adaptive one.
            com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(context, fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // Clears the container so the Facebook banner is its only child.
            adContainer.removeAllViews();
            adContainer.addView(fbAdView);
            fbAdView.loadAd();
        });
    }

    private void loadAdMobAdaptiveBanner(AdView adView, String admobId, Runnable onFailed) {
        // AdMob lets an AdView's ad unit be set only once, so each AdView can pass through here a
        // single time.
        adView.setAdUnitId(admobId);
        // Replaces any listener the view already had, so only this failure step runs.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("BannerAd", "AdMob Adaptive Banner Failed to Load: " + loadAdError.getMessage());
                onFailed.run();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Success callbacks carry no slot index; the failure ones carry the index given to the
     * list-slot loaders.
     */
    public interface NativeAdLoadListener {
        void onFbNativeAdLoaded();

        void onFbNativeAdFailedToLoad(int index);

        void onAdMobNativeAdLoaded();

        void onAdMobNativeAdFailedToLoad(int index);
    }
}
