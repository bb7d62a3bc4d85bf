package com.sellerel.android.webcamapplication.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file. [init] runs once, in App.onCreate,
 * before any activity is created, so attachBaseContext can read it.
 */
object AppPreferences {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    /** Code of the chosen language ("en", "ar", ...); null when none was chosen. */
    var languageCode: String?
        get() = prefs.getString("languageCode", null)
        set(value) = prefs.edit().putString("languageCode", value).apply()

    var LOCALE: String?
        get() = prefs.getString("LOCALE", null)
        set(value) = prefs.edit().putString("LOCALE", value).apply()

    /** Display name of the chosen language. */
    var LANGUAGE: String?
        get() = prefs.getString("LANGUAGE", null)
        set(value) = prefs.edit().putString("LANGUAGE", value).apply()

    /** The first-launch flag, also written through [update] with [PreferenceKeys.IS_FIRST_LAUNCH_KEY]. */
    var isFirstTime: Boolean
        get() = prefs.getBoolean(PreferenceKeys.IS_FIRST_LAUNCH_KEY, true)
        set(value) = prefs.edit().putBoolean(PreferenceKeys.IS_FIRST_LAUNCH_KEY, value).apply()

    var selected: Int
        get() = prefs.getInt("selected", 0)
        set(value) = prefs.edit().putInt("selected", value).apply()

    /** Whether the user has already used the free trial. */
    var isFreeTrialActive: Boolean?
        get() = prefs.getBoolean("isFreeTrialActive", false)
        set(value) = prefs.edit().putBoolean("isFreeTrialActive", value ?: false).apply()

    var isPremium: Boolean
        get() = prefs.getBoolean("isPremium", false)
        set(value) = prefs.edit().putBoolean("isPremium", value).apply()

    fun update(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
