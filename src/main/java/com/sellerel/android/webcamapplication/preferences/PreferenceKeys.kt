package com.sellerel.android.webcamapplication.preferences

object PreferenceKeys {
    /** The same preference as [AppPreferences.isFirstTime]. */
    const val IS_FIRST_LAUNCH_KEY = "isFirstTime"
}
