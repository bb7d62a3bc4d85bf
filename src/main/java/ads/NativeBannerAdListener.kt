/*
 * Handles the result of a Facebook native banner load, such as the one
 * AdManager.loadNativeBannerAd starts. On success it inflates facebook_native_banner_ad into
 * adLayout. It fills the title, social context, sponsored label and call to action from the ad,
 * then registers the view for interaction. On error it falls back to an AdMob adaptive banner
 * through the same AdManager.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.sellerel.android.webcamapplication.R

import androidx.fragment.app.FragmentActivity

import java.util.ArrayList

class NativeBannerAdListener(
    private val adManager: AdManager,
    private val context: Context,
    private val activity: FragmentActivity,
    private val adContainer: FrameLayout,
    private val adUnitId: String,
    private val adsContainer: FrameLayout,
    private val adaptiveBannerSecondary: Boolean,
    private val nativeBannerAd: NativeBannerAd,
    private val adLayout: NativeAdLayout
) : NativeAdListener {

    /**
     * adUnitId is used here as an AdMob banner unit id, and the banner goes into adContainer while
     * adsContainer goes to its listener.
     */
    override fun onError(ad: Ad, adError: AdError) {
        // On any load error, an adaptive banner is loaded with the same container and unit id, and
        // adaptiveBannerSecondary selects the secondary sizing.
        adManager.loadAdaptiveBanner(
            context,
            activity,
            adContainer,
            adUnitId,
            adsContainer,
            adaptiveBannerSecondary,
        )
    }

    override fun onAdLoaded(ad: Ad) {
        // Detaches the ad from any views it was registered with before binding it to the new one.
        nativeBannerAd.unregisterView()

        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated root comes back and can be cast to LinearLayout;
        // it is then added to adLayout explicitly, alongside any existing children.
        val adView: LinearLayout = inflater.inflate(
            R.layout.facebook_native_banner_ad,
            adLayout,
            false
        ) as LinearLayout
        adLayout.addView(adView)

        val adChoicesContainer = adView.findViewById<RelativeLayout>(R.id.ad_choices_container)
        val adOptionsView: AdOptionsView = AdOptionsView(context, nativeBannerAd, adLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeIcon = adView.findViewById<MediaView>(R.id.native_icon_view)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        nativeAdCallToAction.text = nativeBannerAd.adCallToAction
        nativeAdCallToAction.visibility =
            if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdTitle.text = nativeBannerAd.advertiserName
        nativeAdSocialContext.text = nativeBannerAd.adSocialContext
        sponsoredLabel.text = nativeBannerAd.sponsoredTranslation

        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // Only the title and call to action take clicks; the icon goes to the SDK as the
        // MediaView.
        nativeBannerAd.registerViewForInteraction(adView, nativeIcon, clickableViews)
    }

    /**
     * NativeAdListener requires these callbacks; this listener takes no action on them.
     */
    override fun onMediaDownloaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }
}
