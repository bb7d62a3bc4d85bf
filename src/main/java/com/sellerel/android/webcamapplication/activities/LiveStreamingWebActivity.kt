/*
 * Shows a stream page in a full-screen, landscape WebView. onCreate reads an id, a url and an
 * isLive flag from the intent, with defaults for missing extras. It enables JavaScript and DOM
 * storage, hides the loading animation once a page finishes, and hands all three values to
 * LiveStreamUrlLoader on an IO coroutine. showStreamErrorDialog offers a Close button handled by
 * ExitDialogClickListener.
 */
package com.sellerel.android.webcamapplication.activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.ExitDialogClickListener
import app.ui.LiveStreamUrlLoader
import com.sellerel.android.webcamapplication.databinding.ActivityLiveStreamingWebBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveStreamingWebActivity: AppCompatActivity() {

    lateinit var binding: ActivityLiveStreamingWebBinding

    companion object{
        /**
         * Used as the id when the intent carries no "id" extra.
         */
        const val DEFAULT_ID = 0
    }

    fun showStreamErrorDialog() {
        // Showing a dialog on a finishing or destroyed activity has no window to attach to, so the
        // call is skipped then.
        if (!isFinishing && !isDestroyed) {
            val dialog = AlertDialog.Builder(this).create()
            dialog.setTitle("Stream Error")
            dialog.setMessage("An error occurred while playing the live stream.")
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close", ExitDialogClickListener(this))
            dialog.show()
        }
    }

    @SuppressLint("VisibleForTests")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Applied before setContentView so the inflated views take this theme.
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        binding = ActivityLiveStreamingWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        val id = intent.getIntExtra("id", DEFAULT_ID)
        // A missing url falls back to a blank page instead of null.
        val trackUrl = intent.getStringExtra("url") ?: "about:blank"
        val isLive = intent.getBooleanExtra("isLive", false)

        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This fires for any finished page, so the animation hides even for the blank
                // fallback or an error page.
                binding.animationView.visibility = View.GONE
            }
        }
        // lifecycleScope cancels this job when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The stream page is read off the main thread; the loader switches to it for the
            // WebView.
            LiveStreamUrlLoader(id, isLive, this@LiveStreamingWebActivity, trackUrl)()
        }
    }

}
