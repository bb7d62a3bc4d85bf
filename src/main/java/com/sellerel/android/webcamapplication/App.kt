package com.sellerel.android.webcamapplication

import android.app.Application
import com.sellerel.android.webcamapplication.preferences.AppPreferences

/** The application. [premiumChecked]: the purchase check has run in this process. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPreferences.init(this)
    }

    companion object {
        @JvmStatic
        var premiumChecked = false
    }
}
