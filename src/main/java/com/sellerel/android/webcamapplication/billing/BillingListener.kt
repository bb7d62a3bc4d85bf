package com.sellerel.android.webcamapplication.billing

/** Answers of [BillingManager] once the store connection is set up; a screen overrides what it needs. */
interface BillingListener {
    fun onBillingReady() {}
    fun checkPremiumStatus() {}
}
