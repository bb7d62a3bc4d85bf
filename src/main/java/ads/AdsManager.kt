package ads

import adconfig.AdPlacement
import adunits.AdUnitIds
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView

/** Native ads of the template screens and the exit panel, and the exit panel's interstitial. */
class AdsManager {
    /** The interstitial [loadAd] preloaded, once it has loaded. */
    var interstitialAd: InterstitialAd? = null

    companion object {
        @JvmStatic
        var instance: AdsManager? = null

        private fun adUnitId(placement: AdPlacement): String = when (placement) {
            AdPlacement.EXIT_PANEL -> AdUnitIds.nativeAdUnitId
            AdPlacement.EXIT_PANEL_START -> AdUnitIds.interstitialAdUnit
        }
    }

    /**
     * Loads the native ad of [placement] as [loadNativeAd] does; nothing is requested for a screen
     * that is already gone.
     */
    fun loadAds(
        activity: Activity, lifecycleOwner: LifecycleOwner, adFrame: FrameLayout, placement: AdPlacement,
        placeholderFrame: FrameLayout, showPlaceholder: Boolean, isSmall: Boolean, isExit: Boolean
    ) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        loadNativeAd(activity, activity, adFrame, adUnitId(placement), placeholderFrame, showPlaceholder, isSmall, isExit)
    }

    /** Preloads the interstitial of [placement]; a failed load leaves none. */
    fun loadAd(activity: Activity, placement: AdPlacement) {
        InterstitialAd.load(activity, adUnitId(placement), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    /**
     * Loads a native ad into [adFrame]; while it loads [placeholderFrame] shows. With no fill both
     * frames are hidden, so the screen keeps no empty ad space.
     */
    fun loadNativeAd(
        context: Activity, activity: Activity, adFrame: FrameLayout, adUnitId: String,
        placeholderFrame: FrameLayout, showPlaceholder: Boolean, isSmall: Boolean, isExit: Boolean
    ) {
        placeholderFrame.visibility = if (showPlaceholder) View.VISIBLE else View.GONE
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed) return@forNativeAd
                val adView = NativeAdView(activity)
                val headline = TextView(activity)
                headline.text = nativeAd.headline
                adView.addView(headline)
                adView.headlineView = headline
                adView.setNativeAd(nativeAd)
                adFrame.removeAllViews()
                adFrame.addView(adView)
                adFrame.visibility = View.VISIBLE
                placeholderFrame.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    adFrame.visibility = View.GONE
                    placeholderFrame.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
