package com.sellerel.android.webcamapplication.subscription

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.sellerel.android.webcamapplication.events.SubscriptionEvents

/** The premium state as purchases report it; a screen watching it closes once the user is premium. */
class SubscriptionStore {
    val premium = MutableLiveData<Boolean>()

    fun observe(owner: LifecycleOwner, event: SubscriptionEvents) {
        premium.observe(owner) { isPremium ->
            if (isPremium && owner is Activity) {
                Log.d("subscription", "$event: premium")
                owner.finish()
            }
        }
    }

    companion object {
        @JvmStatic
        var instance: SubscriptionStore? = null
    }
}
