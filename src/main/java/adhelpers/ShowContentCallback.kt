package adhelpers

import android.app.Dialog
import android.widget.TextView
import com.google.android.gms.ads.FullScreenContentCallback
import com.sellerel.android.webcamapplication.adverts.AppOpenManager

/**
 * The app-open ad's full-screen callback: while the ad shows no other one starts; once it is
 * dismissed, the used ad is dropped, the next one is loaded and the loading dialog is closed.
 */
class ShowContentCallback(
    private val manager: AppOpenManager,
    private val loadingText: TextView?,
    private val loadingDialog: Dialog
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        manager.loadAd()
        loadingDialog.dismiss()
    }
}
