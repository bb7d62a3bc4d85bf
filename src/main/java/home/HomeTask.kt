package home

import android.util.Log
import com.sellerel.android.webcamapplication.preferences.AppPreferences

/** Run after the purchase check has been started (kind 2): logs the premium state then known. */
class HomeTask(private val kind: Int) {
    suspend operator fun invoke() {
        Log.d("isPremium", "premium: ${AppPreferences.isPremium}")
    }
}
