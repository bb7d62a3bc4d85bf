/*
 * Connects to Google Play Billing, loads the weekly subscription's product details, reads and
 * records the user's subscription purchases, and opens the purchase sheet. The store queries need
 * the connection that start opens. Only when set-up answers OK are the listener's onBillingReady
 * and then checkPremiumStatus called. queryPlans keeps the first product's details in weeklyPlan,
 * and purchase needs those details, so a purchase can only open after a successful queryPlans.
 * Purchases from checkPurchases and from the store's onPurchasesUpdated both pass through
 * recordPurchases, which writes the result to AppPreferences, SubscriptionInfo and
 * SubscriptionStore.
 */
package com.sellerel.android.webcamapplication.billing

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.sellerel.android.webcamapplication.callbacks.PlansCallback
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.subscription.SubscriptionStore
import kotlinx.coroutines.flow.MutableStateFlow
import subscription.SubscriptionInfo

/**
 * The Play Billing wrapper of the template screens: the weekly subscription's plans, the user's
 * purchases (which make the premium flag) and the purchase flow.
 */
class BillingManager(var activity: Activity) : PurchasesUpdatedListener {
    /**
     * Null when the activity does not implement BillingListener; a successful set-up then reaches
     * no screen, though setupResult still records it.
     */
    var listener: BillingListener? = activity as? BillingListener

    /** Response code of the store connection set-up; null until it answers. */
    val setupResult = MutableStateFlow<Int?>(null)

    /**
     * Set only by queryPlans on an OK answer and null until then; purchase shows a toast instead
     * of the sheet while it is null.
     */
    private var weeklyPlan: ProductDetails? = null

    /**
     * Because this manager is the client's listener, results from the purchase sheet come back
     * through onPurchasesUpdated.
     */
    private val client: BillingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun start() = startConnection()

    fun startConnection() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Log.d("billing", "setup: ${result.responseCode} ${result.debugMessage}")
                // Set for every answer, OK or not, so an observer can tell a failed set-up from
                // one still pending (null).
                setupResult.value = result.responseCode
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener?.onBillingReady()
                    listener?.checkPremiumStatus()
                }
            }

            // Only logs; calling startConnection again starts a new connection attempt.
            override fun onBillingServiceDisconnected() {
                Log.d("billing", "disconnected")
            }
        })
    }

    /**
     * Asks for one product, WEEKLY_PLAN as a subscription; any answer other than OK reaches
     * neither weeklyPlan nor the callback.
     */
    fun queryPlans(callback: PlansCallback) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(WEEKLY_PLAN)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        client.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // An OK answer with an empty list resets weeklyPlan to null.
                weeklyPlan = details.firstOrNull()
                callback.onPlans(details)
            }
        }
    }

    /** Reads the user's subscriptions; [notify] tells the user the outcome (restore). */
    fun checkPurchases(notify: Boolean) {
        // Only subscriptions are read, so one-time products never count toward premium.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // On a failed query the stored premium flag keeps its old value, and the toast
                // below reports that old value.
                recordPurchases(purchases)
            }
            if (notify) {
                // runOnUiThread lets the toast show whichever thread the callback runs on.
                activity.runOnUiThread {
                    Toast.makeText(activity, if (AppPreferences.isPremium) "Premium restored" else "No subscription found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** Opens the store's purchase sheet for the weekly plan, once its details are known. */
    fun purchase() {
        val plan = weeklyPlan
        // Only the plan's first offer is used; its token tells the sheet which offer to sell.
        val offer = plan?.subscriptionOfferDetails?.firstOrNull()
        if (plan == null || offer == null) {
            Toast.makeText(activity, "The store is not available", Toast.LENGTH_SHORT).show()
            return
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(plan)
            .setOfferToken(offer.offerToken)
            .build()
        // The outcome arrives later in onPurchasesUpdated, not here.
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed purchase (an answer other than OK, or a null list) changes nothing
        // stored.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            recordPurchases(purchases)
        }
    }

    private fun recordPurchases(purchases: List<Purchase>) {
        // Only a PURCHASED entry counts, so a pending one leaves the user non-premium; for
        // [PENDING, PURCHASED] the second entry makes the user premium.
        val active = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        AppPreferences.isPremium = active != null
        // The plan name is the first product id of the active purchase, e.g. weekly_premium, or
        // Free when there is none.
        SubscriptionInfo.planName = active?.products?.firstOrNull() ?: "Free"
        if (active != null) {
            // The trial (if any) has been used with this subscription.
            AppPreferences.isFreeTrialActive = true
            // Play revokes subscriptions left unacknowledged, so one is sent while isAcknowledged
            // is false; its result is only logged.
            if (!active.isAcknowledged) {
                client.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(active.purchaseToken).build()
                ) { Log.d("billing", "acknowledged: ${it.responseCode}") }
            }
        }
        // postValue may be called from any thread; if SubscriptionStore.instance is null no
        // observer hears of the change, though the values above are still written.
        SubscriptionStore.instance?.premium?.postValue(active != null)
    }

    companion object {
        /**
         * The id queryPlans requests; it has to match the subscription's id in the store.
         */
        const val WEEKLY_PLAN = "weekly_premium"
    }
}
