package app.ui

import adconfig.AdConfigProvider
import adunits.AdUnitIds
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.activities.MainActivity
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import language.LanguageAdapter

/**
 * The language screen's continue button: saves the marked language (its code, its name for the
 * settings screen and its row), shows the interstitial the screen loaded (every third click, as
 * everywhere) and then opens the main screen anew, in a new task, so it and everything after it start in the chosen language.
 */
class LanguageContinueListener(
    private val isFromMainActivity: Boolean,
    private val activity: Activity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val adapter = activity.findViewById<RecyclerView>(R.id.languagesRV).adapter as LanguageAdapter
        val selected = adapter.currentList.indexOfFirst { it.isSelected }
        if (selected >= 0) {
            AppPreferences.languageCode = adapter.currentList[selected].code
            AppPreferences.selected = selected
            AppPreferences.LANGUAGE = adapter.currentList[selected].name
        }
        val adUnitId = if (isFromMainActivity) AdUnitIds.selectLanguageFromMain else AdUnitIds.selectLanguage
        AdConfigProvider.getAdManager().showInterstitialAd(activity, adUnitId) {
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
    }
}
