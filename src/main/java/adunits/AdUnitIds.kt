package adunits

import com.sellerel.android.webcamapplication.utils.Constants

/**
 * The ad unit ids each screen reads, named by their use; the values are the app's ids in
 * utils.Constants (AdMob units and Audience Network placements), read when this holder is first
 * used.
 */
object AdUnitIds {
    /** AdMob interstitial shown behind the main screen's drawer items. */
    @JvmField val interstitialAdUnit: String = Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID
    @JvmField val appOpenAdUnit: String = Constants.ADMOB_APP_OPEN_AD_ID

    /** Interstitials of the language screen, reached from the splash or from the drawer. */
    @JvmField val selectLanguage: String = Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID
    @JvmField val selectLanguageFromMain: String = Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID

    /** Audience Network interstitial and its AdMob fallback (AdConfigProvider.loadAd). */
    @JvmField val interstitialPlacementId: String = Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID
    @JvmField val interstitialFallbackUnitId: String = Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID

    @JvmField val bannerAdUnitId: String = Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID
    @JvmField val nativeAdUnitId: String = Constants.ADMOB_MAIN_NATIVE_AD_ID
    @JvmField val adaptiveBannerId: String = Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID
    @JvmField val liveWeatherBanner: String = Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID
    @JvmField val nativeBannerAdUnitId: String = Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID

    /** Audience Network native ad of the privacy dialog and its AdMob fallback. */
    @JvmField val nativeAdPlacementId: String = Constants.FACEBOOK_MAIN_NATIVE_AD_ID
    @JvmField val nativeAdFallbackUnitId: String = Constants.ADMOB_MAIN_NATIVE_AD_ID
    @JvmField val premiumDialogNative: String = Constants.ADMOB_MAIN_NATIVE_AD_ID
}
