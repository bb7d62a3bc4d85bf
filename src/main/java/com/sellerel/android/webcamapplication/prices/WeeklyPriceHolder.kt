package com.sellerel.android.webcamapplication.prices

import kotlinx.coroutines.flow.MutableStateFlow

/** The weekly plan's price text as the store gave it; empty until a price arrives. */
object WeeklyPriceHolder {
    val priceFlow = MutableStateFlow("")

    var price: String
        get() = priceFlow.value
        set(value) {
            priceFlow.value = value
        }
}
