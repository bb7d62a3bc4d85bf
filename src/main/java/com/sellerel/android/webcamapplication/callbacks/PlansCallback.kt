package com.sellerel.android.webcamapplication.callbacks

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.sellerel.android.webcamapplication.prices.WeeklyPriceHolder

/**
 * The weekly plan's price for the premium screen (kind 8): its paid price, preceded by "Free"
 * when the plan has a free trial phase.
 */
class PlansCallback(private val kind: Int, private val activity: Activity) {
    fun onPlans(details: List<ProductDetails>) {
        val phases = details.firstOrNull()?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?: return
        val paid = phases.lastOrNull { it.priceAmountMicros > 0 } ?: return
        val hasTrial = phases.any { it.priceAmountMicros == 0L }
        WeeklyPriceHolder.price = if (hasTrial) "Free " + paid.formattedPrice else paid.formattedPrice
    }
}
