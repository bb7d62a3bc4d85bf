package com.sellerel.android.webcamapplication.activities

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.sellerel.android.webcamapplication.prices.WeeklyPriceHolder

/** Each price that arrives is shown at once. */
suspend fun PremiumActivity.observeWeeklyPrice() {
    WeeklyPriceHolder.priceFlow.collect { setupWeeklyTrial(it) }
}

/** When the store cannot be reached the screen keeps its no-price state and stays usable. */
suspend fun PremiumActivity.observeBillingState() {
    billingManager?.setupResult?.collect { code ->
        if (code != null && code != BillingClient.BillingResponseCode.OK) {
            Log.d("billing", "store unavailable ($code): no price")
            setupWeeklyTrial(WeeklyPriceHolder.price)
        }
    }
}
