package com.sellerel.android.webcamapplication

import app.di.WebcamApplicationBase
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.sellerel.android.webcamapplication.adverts.AppOpenManager
import com.sellerel.android.webcamapplication.preferences.AppPreferences

/**
 * The application. Its base holds the root component of the graph in app/di, which creates the
 * screens' adapters, database, APIs and view models. It starts the ad SDKs and the app-open ad
 * shown when the app returns to the foreground. [premiumChecked]: the purchase check has run
 * in this process.
 */
class App : WebcamApplicationBase() {
    override fun onCreate() {
        super.onCreate()
        AppPreferences.init(this)
        AudienceNetworkAds.initialize(this)
        MobileAds.initialize(this)
        AppOpenManager(this)
    }

    companion object {
        @JvmStatic
        var premiumChecked = false
    }
}
