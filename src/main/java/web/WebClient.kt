package web

import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View
import com.sellerel.android.webcamapplication.activities.BrowserActivity

/**
 * The in-app browser's page client: once a page has finished loading, the loader is hidden.
 */
class WebClient(val kind: Int, val activity: BrowserActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.animationView.visibility = View.GONE
    }
}
