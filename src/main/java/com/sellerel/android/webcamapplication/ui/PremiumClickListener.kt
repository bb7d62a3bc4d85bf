/*
 * Maps one premium-screen button, chosen by the kind given at construction, to its action: closing
 * the activity, asking the activity's billing manager to purchase or to check purchases, or
 * opening a web page.
 */
package com.sellerel.android.webcamapplication.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.sellerel.android.webcamapplication.activities.PremiumActivity

/**
 * Buttons of the premium screen: 0 close, 1 continue (the purchase sheet), 2 restore purchases,
 * 3 terms and conditions, 4 privacy policy.
 */
class PremiumClickListener(private val activity: PremiumActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            // While billingManager is null, this click and the purchase check below do nothing.
            1 -> activity.billingManager?.purchase()
            2 -> activity.billingManager?.checkPurchases(true)
            else -> try {
                // Any kind other than 3, including values outside 0 to 4, opens the privacy page.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if (kind == 3) TERMS_URL else PRIVACY_URL)))
            } catch (e: Exception) {
                Log.d("PremiumActivity", "${e.message}")
            }
        }
    }

    companion object {
        const val PRIVACY_URL = "https://privacy.example"
        const val TERMS_URL = "https://privacy.example"
    }
}
