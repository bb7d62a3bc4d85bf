/*
 * Loads and shows AdMob and Facebook ads: adaptive banners, native ads bound into layouts, and
 * interstitials. loadAds creates the process-wide instance in the companion. It starts a banner
 * and, if asked, an AdMob interstitial that it stores on that instance, then calls back once the
 * load answers. The show methods later read the stored interstitials and only show one when the
 * shared Constants.countClick is a multiple of 3; of the two, only showInterstitialAd advances
 * that counter.
 */
package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.facebook.ads.AdOptionsView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd as GmsNativeAd
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.Constants
import adunits.AdUnitIds

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.ads.interstitial.InterstitialAd as AdMobInterstitialAd

/**
 * Holds the loaded AdMob and Facebook interstitials. The companion fields are shared across the whole
 * process.
 */
class AdManager {
    /**
     * Set when the interstitial load in loadAds succeeds; showAdMobInterstitialAd attaches a
     * dismiss callback and shows it while it is non-null.
     */
    @JvmField
    var adMobInterstitialAd: AdMobInterstitialAd? = null
    /**
     * Null until loadInterstitialAd first runs; showInterstitialAd shows it only once isAdLoaded
     * reports true.
     */
    var facebookInterstitialAd: InterstitialAd? = null

    companion object {
        /**
         * Created on the first loadAds call and reused afterwards, so interstitials loaded from
         * any screen land on the same object.
         */
        var instance: AdManager? = null
        /** Set by the splash's app-open load callback once the ad load has answered. */
        var initialized = false
        @JvmField
        var interstitialShown = false

        /**
         * Copies a Google native ad's assets into the views registered on adView, then binds the
         * ad. A null view is skipped. For icon, price, store, rating and advertiser, a missing
         * asset (null, or a getter that threw RemoteException and was logged) leaves its view
         * INVISIBLE, so the layout keeps its space.
         */
        @JvmStatic
        fun populateGmsNativeAd(nativeAd: GmsNativeAd, adView: NativeAdView) {
            // Headline, body and call to action are never hidden; a failed getter just sets their
            // text to null. The outer catch takes runtime errors such as a ClassCastException from
            // a view of another widget type, so the remaining assets are still filled.
            try {
                if (adView.headlineView != null) {
                    (adView.headlineView as TextView).text = try {
                        nativeAd.headline
                    } catch (e: RemoteException) {
                        Log.e("Ads", "", e)
                        null
                    }
                }
                if (adView.bodyView != null) {
                    (adView.bodyView as TextView).text = try {
                        nativeAd.body
                    } catch (e: RemoteException) {
                        Log.e("Ads", "", e)
                        null
                    }
                }
                if (adView.callToActionView != null) {
                    (adView.callToActionView as Button).text = try {
                        nativeAd.callToAction
                    } catch (e: RemoteException) {
                        Log.e("Ads", "", e)
                        null
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

            // A present icon also sets the view VISIBLE, so a view hidden for an earlier ad
            // without an icon shows again.
            val icon = nativeAd.icon
            if (icon == null) {
                if (adView.iconView != null) {
                    adView.iconView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.iconView != null) {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
            }

            // The price is read once to decide visibility and again to set the text; the store
            // below follows the same pattern.
            val price = try {
                nativeAd.price
            } catch (e: RemoteException) {
                Log.e("Ads", "", e)
                null
            }
            if (price == null) {
                if (adView.priceView != null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.priceView != null) {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = try {
                        nativeAd.price
                    } catch (e: RemoteException) {
                        Log.e("Ads", "", e)
                        null
                    }
                }
            }

            val store = try {
                nativeAd.store
            } catch (e: RemoteException) {
                Log.e("Ads", "", e)
                null
            }
            if (store == null) {
                if (adView.storeView != null) {
                    adView.storeView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.storeView != null) {
                    adView.storeView!!.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = try {
                        nativeAd.store
                    } catch (e: RemoteException) {
                        Log.e("Ads", "", e)
                        null
                    }
                }
            }

            // A rating of -1.0 means the ad has none.
            val starRating = try {
                nativeAd.starRating?.takeIf { it != -1.0 }
            } catch (e: RemoteException) {
                Log.e("Ads", "", e)
                null
            }
            // A null rating, a -1.0 rating or a failed read hides the RatingBar; otherwise the
            // rating is read again and narrowed to Float, e.g. 4.5 becomes 4.5f.
            if (starRating == null) {
                if (adView.starRatingView != null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.starRatingView != null) {
                    (adView.starRatingView as RatingBar).rating =
                        (try {
                            nativeAd.starRating?.takeIf { it != -1.0 }
                        } catch (e: RemoteException) {
                            Log.e("Ads", "", e)
                            null
                        })!!.toFloat()
                    adView.starRatingView?.visibility = View.VISIBLE
                }
            }

            val advertiser = try {
                nativeAd.advertiser
            } catch (e: RemoteException) {
                Log.e("Ads", "", e)
                null
            }
            if (advertiser == null) {
                if (adView.advertiserView != null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                }
            } else {
                if (adView.advertiserView != null) {
                    (adView.advertiserView as TextView).text = try {
                        nativeAd.advertiser
                    } catch (e: RemoteException) {
                        Log.e("Ads", "", e)
                        null
                    }
                    adView.advertiserView?.visibility = View.VISIBLE
                }
            }

            // Called last, so the ad is registered against the fully populated view.
            adView.setNativeAd(nativeAd)
        }

        /**
         * Loads the screen's adaptive banner into [container] (its listener shows or hides
         * [bottomAdContainer]) and, with [enableInterstitial], the AdMob interstitial [adUnitId]
         * into the shared AdManager. [callback] runs once that load has answered, loaded or not,
         * unless the screen is gone by then, so the screen never waits for an ad that does not
         * come.
         */
        @JvmStatic
        fun loadAds(
            context: Activity,
            lifecycleOwner: LifecycleOwner,
            container: FrameLayout,
            adUnitId: String,
            bottomAdContainer: FrameLayout,
            enableInterstitial: Boolean,
            callback: () -> Unit
        ) {
            if (instance == null) {
                instance = AdManager()
            }
            val adManager = instance!!
            // The banner always loads, even without an interstitial, and uses
            // AdUnitIds.adaptiveBannerId; adUnitId is only the interstitial unit.
            adManager.loadAdaptiveBanner(context, context, container, AdUnitIds.adaptiveBannerId, bottomAdContainer)
            // Without an interstitial, callback runs at once, before the banner has answered and
            // before this method returns.
            if (!enableInterstitial) {
                callback()
                return
            }
            // Each call starts a fresh load; a success overwrites any interstitial already stored
            // on the shared instance.
            AdMobInterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: AdMobInterstitialAd) {
                    adManager.adMobInterstitialAd = ad
                    answered()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.v("Ad", "AdMob Interstitial Ad Failed to Load! $loadAdError")
                    answered()
                }

                // Success and failure both end here, so callback runs once per answer unless the
                // owner is DESTROYED by then, in which case it is dropped.
                fun answered() {
                    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        callback()
                    }
                }
            })
        }
    }

    @SuppressLint("VisibleForTests")
    @JvmOverloads
    fun loadAdaptiveBanner(
        context: Context,
        activity: Activity,
        adaptiveAdContainer: FrameLayout,
        adMobAdaptiveBannerId: String,
        adsContainer: FrameLayout,
        adaptiveBannerSecondary: Boolean = false,
        onBannerAdLoaded: () -> Unit = {}
    ) {
        val adView = AdView(context)
        val displayMetrics = activity.resources.displayMetrics
        val outWidth: Float
        // On API 30 and above the container width is used, falling back to the window bounds while
        // the container is not laid out and reports 0. Older versions use the full display width,
        // which getMetrics writes into displayMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            outWidth = adaptiveAdContainer.width.toFloat()
                .let { if (it == 0.0F) bounds.width().toFloat() else it }
        } else {
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            outWidth = displayMetrics.widthPixels.toFloat()
        }
        val adWidth: Int
        val adSize: AdSize
        if (adaptiveBannerSecondary) {
            // The secondary size trims 20dp from the width and lets the SDK choose an inline
            // height of up to 250dp; e.g. 1080px at density 3.0 gives 360 - 20 = 340dp.
            adWidth = (outWidth / displayMetrics.density).toInt() - 20
            adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250)
        } else {
            adWidth = (outWidth / displayMetrics.density).toInt()

            // Screen height in dp comes from the application resources; if resources, metrics or
            // configuration are missing it is -1 and the size becomes INVALID.
            val resources = (if (context.applicationContext != null) context.applicationContext else context).resources
            val appDisplayMetrics = resources?.displayMetrics
            val screenHeight =
                if (resources != null && appDisplayMetrics != null && resources.configuration != null) {
                    Math.round(appDisplayMetrics.heightPixels / appDisplayMetrics.density)
                } else {
                    -1
                }

            if (screenHeight == -1) {
                adSize = AdSize.INVALID
            } else {
                // Height follows the width, capped at 15% of the screen height and 90dp, at least 50dp.
                val maxHeight = minOf(90, Math.round(screenHeight * 0.15F))
                // The bands scale height by the ratios 728:90, 468:60 and 320:50. E.g. width 360dp
                // gives round(360/320*50) = 56; on an 800dp screen maxHeight = min(90, 120) = 90,
                // so the size is 360x56. Width 700dp gives 87, capped to 75 on a 500dp screen.
                val height = when {
                    adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                    adWidth > 632 -> 81
                    adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                    adWidth > 432 -> 68
                    else -> Math.round(adWidth / 320.0f * 50.0f)
                }
                val bannerHeight = maxOf(minOf(height, maxHeight), 50)
                adSize = AdSize(adWidth, bannerHeight)
            }
        }
        // Unit id and size are set before loading, and the listener before loadAd so the result
        // reaches BannerAdListener. Each call adds another AdView to adaptiveAdContainer without
        // removing earlier ones.
        adView.adUnitId = adMobAdaptiveBannerId
        adView.adSize = adSize
        adaptiveAdContainer.addView(adView)
        adView.adListener = BannerAdListener(adsContainer, onBannerAdLoaded)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Renders a loaded Facebook native ad into adLayout. unregisterView first detaches the ad from
     * views it was bound to before, so it can be registered again. Each call adds a new inflated
     * child and leaves existing ones in place.
     */
    fun populateNativeAd(context: Context, nativeAd: NativeAd, adLayout: NativeAdLayout) {
        nativeAd.unregisterView()

        // Add the Ad view into the ad container.
        val inflater = LayoutInflater.from(context)
        val adView: LinearLayout =
            inflater.inflate(R.layout.facebook_native_ad, adLayout, false) as LinearLayout
        adLayout.addView(adView)

        // Add the AdChoices icon
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, nativeAd, adLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // A missing call to action leaves the button INVISIBLE, keeping its space in the layout.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Only the title and call to action take clicks; media and icon go to the SDK as
        // MediaViews.
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    /**
     * Hands the load result to InterstitialLoadCallback together with this manager;
     * showAdMobInterstitialAd also calls this to preload.
     */
    fun loadAdMobInterstitialAd(
        context: Context,
        interstitialAdId: String
    ) {
        AdMobInterstitialAd.load(context, interstitialAdId, AdRequest.Builder().build(), InterstitialLoadCallback(this))
    }

    /**
     * The dismiss callback and fallbackAdUnitId go to FacebookInterstitialListener along with this
     * manager; showInterstitialAd later shows the ad once isAdLoaded is true.
     */
    fun loadInterstitialAd(context: Context, placementId: String, fallbackAdUnitId: String, onInterstitialDismissed: () -> Unit) {
        // Each call replaces facebookInterstitialAd with a new instance before loading it.
        facebookInterstitialAd = InterstitialAd(context, placementId)

        facebookInterstitialAd?.loadAd(facebookInterstitialAd!!.buildLoadAdConfig()
            .withAdListener(FacebookInterstitialListener(
                onInterstitialDismissed,
                this,
                context,
                fallbackAdUnitId
            ))
            .build())
    }

    /**
     * On error the listener loads an AdMob adaptive banner into adContainer using adUnitId as its
     * unit id. The false argument selects the non-secondary banner sizing.
     */
    fun loadNativeBannerAd(context: Context, activity: FragmentActivity, nativeBannerAd: NativeBannerAd, adLayout: NativeAdLayout, adContainer: FrameLayout, adsContainer: FrameLayout, adUnitId: String) {
        nativeBannerAd.loadAd(
            nativeBannerAd.buildLoadAdConfig()
                .withAdListener(NativeBannerAdListener(
                    this,
                    context,
                    activity,
                    adContainer,
                    adUnitId,
                    adsContainer,
                    false,
                    nativeBannerAd,
                    adLayout
                ))
                .build()
        )
    }

    /**
     * Off the multiple-of-3 turns, even counts also start a new load. countClick 4 calls back and
     * then preloads, 5 only calls back, and 6 shows if an ad is loaded. This method never changes
     * countClick.
     */
    fun showAdMobInterstitialAd(activity: Activity, adUnitId: String, afterAdDismissed: () -> Unit) {
        if (Constants.countClick % 3 == 0) {
            if (adMobInterstitialAd != null) {
                // When the ad is shown, afterAdDismissed goes to the content callback instead of
                // being called here.
                // Attach the full-screen content callback before the ad is shown.
                adMobInterstitialAd?.let {
                    val callback = InterstitialDismissCallback(afterAdDismissed, this)
                    // A RemoteException here is logged and show still runs.
                    try {
                        it.setFullScreenContentCallback(callback)
                    } catch (e: RemoteException) {
                        Log.w("Ads", "#007 Could not call remote method.", e)
                    }
                }
                adMobInterstitialAd?.show(activity)
            } else {
                afterAdDismissed()
            }
        } else {
            afterAdDismissed()
            if (Constants.countClick % 2 == 0) {
                loadAdMobInterstitialAd(activity, adUnitId)
            }
        }
    }

    fun showInterstitialAd(activity: Activity, adUnitId: String, afterAdDismissed: () -> Unit) {
        // The ad is shown only when countClick is a multiple of 3. If no interstitial is loaded,
        // the AdMob interstitial is tried instead.
        if (Constants.countClick % 3 == 0) {
            // On this path afterAdDismissed is neither called nor passed on; only the callback
            // given earlier to loadInterstitialAd reaches FacebookInterstitialListener.
            if (facebookInterstitialAd != null && facebookInterstitialAd!!.isAdLoaded) {
                facebookInterstitialAd?.show()
                interstitialShown = true
            } else {
                // countClick has not been incremented yet, so showAdMobInterstitialAd sees the same
                // multiple of 3 and takes its show path.
                showAdMobInterstitialAd(activity, adUnitId, afterAdDismissed)
            }
        } else {
            afterAdDismissed()
        }

        // Incremented on every call, shown or not. Starting from 0, the first, fourth and seventh
        // calls reach the show path.
        Constants.countClick++
    }
}
