package com.sellerel.android.webcamapplication.events

/** Screens that watch the subscription state. */
enum class SubscriptionEvents {
    PREMIUM_SCREEN
}
