/*
 * Shows a full-screen WebView that opens either a map location or a privacy policy page, chosen
 * from the launching intent's extras. onCreate inflates the layout and checks each required child
 * view in turn. Only when all are found does it bind, set the content view and configure the page;
 * a missing view ends in a NullPointerException naming it. The menu button and page navigation are
 * handed to helper objects built with this activity and the value 3.
 */
package com.sellerel.android.webcamapplication.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivityBrowserBinding
import clicks.ActivityClickListener
import web.WebClient

class BrowserActivity : AppCompatActivity() {

    lateinit var binding: ActivityBrowserBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_browser, null, false)
        // missingId is advanced before each lookup so that, if the chain stops, it holds the ID of
        // the first view not found.
        var missingId = R.id.animationView
        val animationView = ViewBindings.findChildViewById<View>(view, R.id.animationView) as LottieAnimationView?
        if (animationView != null) {
            missingId = R.id.header
            val header = ViewBindings.findChildViewById<View>(view, R.id.header) as ConstraintLayout?
            if (header != null) {
                missingId = R.id.menu
                val menu = ViewBindings.findChildViewById<View>(view, R.id.menu) as ImageView?
                if (menu != null) {
                    missingId = R.id.webView
                    val webView = ViewBindings.findChildViewById<View>(view, R.id.webView) as WebView?
                    if (webView != null) {
                        // The inflated root must be a ConstraintLayout, or bind throws.
                        binding = ActivityBrowserBinding.bind(view)
                        setContentView(binding.root)

                        binding.webView.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            javaScriptCanOpenWindowsAutomatically = true
                        }
                        binding.webView.webViewClient = WebClient(3, this)

                        val latitude = intent.getDoubleExtra("latitude", 0.0)
                        val longitude = intent.getDoubleExtra("longitude", 0.0)
                        val privacyPolicyUrl = intent.getStringExtra("privacy_policy_url")
                        val isStreetView = intent.getBooleanExtra("isStreetView", false)
                        // Coordinates take priority over the policy URL; a location with either
                        // value exactly 0.0, such as latitude 51.5 and longitude 0.0, is treated
                        // as absent and falls through to the policy check.
                        if (latitude != 0.0 && longitude != 0.0) {
                            // Street view builds a panorama URL with cbll set to the coordinates;
                            // otherwise a search URL uses the coordinates as the query.
                            val url = if (!isStreetView) {
                                "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"
                            } else {
                                "https://maps.google.com/maps?q=&layer=c&cbll=$latitude,$longitude&cbp=11,0,0,0,0"
                            }
                            binding.webView.loadUrl(url)
                        } else if (privacyPolicyUrl != null && !privacyPolicyUrl.isBlank()) {
                            binding.webView.loadUrl(privacyPolicyUrl)
                        }

                        binding.menu.setOnClickListener(ActivityClickListener(3, this))
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
