package com.sellerel.android.webcamapplication

import app.di.WebcamApplicationBase
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.sellerel.android.webcamapplication.adverts.AppOpenManager

/**
 * The application: its base holds the root component of the graph in app/di. It starts the
 * ad SDKs and the app-open ad shown when the app returns to the foreground.
 */
class App : WebcamApplicationBase() {

    override fun onCreate() {
        super.onCreate()
        AudienceNetworkAds.initialize(this)
        MobileAds.initialize(this)
        AppOpenManager(this)
    }
}
