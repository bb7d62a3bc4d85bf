package com.sellerel.android.webcamapplication.ui

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import com.sellerel.android.webcamapplication.activities.PremiumActivity

/**
 * Links in the premium screen's texts: 0 the terms and conditions page, 1 (the free trial label)
 * the store's subscriptions page, where a trial is cancelled.
 */
class ClickSpan(private val activity: PremiumActivity, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = if (kind == 0) PremiumClickListener.TERMS_URL else "https://play.google.com/store/account/subscriptions"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Log.d("PremiumActivity", "${e.message}")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
