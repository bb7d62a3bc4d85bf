/*
 * Keeps one app open ad cached and shows it when the whole process returns to the foreground. The
 * constructor registers this object for per-activity callbacks, which track the most recently
 * started or resumed activity, and for process lifecycle events, whose ON_START runs onStart.
 * onStart either shows the cached ad over a non-cancelable loading dialog and launches
 * ShowAdCoroutine, or requests a new ad through loadAd. A cached ad counts as usable only for four
 * hours after its load time.
 */
package com.sellerel.android.webcamapplication.adverts

import adhelpers.ShowContentCallback
import ads.AdManager
import ads.ShowAdCoroutine
import adunits.AdUnitIds
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sellerel.android.webcamapplication.App
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.activities.StartupActivity
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppOpenManager(application: App): LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set by the load callback in loadAd; stays null until a load succeeds.
     */
    var appOpenAd: AppOpenAd? = null
    val application: App
    /**
     * Set on every activity start and resume and cleared when any activity is destroyed, so it can
     * be null while another activity is still alive.
     */
    var currentActivity: Activity? = null
    /**
     * Epoch milliseconds of the last successful load; 0 before any load.
     */
    var loadTime: Long = 0
    var firstLoad = true

    companion object {
        /**
         * Shared by every instance; onStart shows nothing while it is true, and this file never
         * sets it.
         */
        var isShowingAd = false
    }

    init {
        this.application = application
        this.application.registerActivityLifecycleCallbacks(this@AppOpenManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppOpenManager)
    }


    /**
     * Returns early while a fresh ad is cached. A failed load changes no state, so the next
     * onStart without an ad requests again.
     */
    fun loadAd() {
        if (isAdAvailable) {
            return
        }

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
            }
        }

        val request = AdRequest.Builder().build()

        // Only the first call posts its request to the main looper with a 3000 ms delay. The flag
        // flips at once, so a second call within those 3 seconds sends its own request
        // immediately.
        if(firstLoad) {
            // the first load is delayed by 3 seconds
            Handler(Looper.getMainLooper()).postDelayed(
                { AppOpenAd.load(application, AdUnitIds.appOpenAdUnit, request, loadCallback) },
                3000
            )

            firstLoad = false
        } else {
            AppOpenAd.load(
                application, AdUnitIds.appOpenAdUnit,
                request, loadCallback
            )
        }
    }

    /**
     * For example, a load 3 h 59 min ago gives 14,340,000 ms, which is under 4 × 3,600,000 =
     * 14,400,000, so this returns true. At exactly four hours it returns false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return (dateDifference < (numMilliSecondsPerHour * numHours))
    }

    val isAdAvailable: Boolean
        get() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if(!isShowingAd && !AdManager.interstitialShown && isAdAvailable) {
            Log.d("AppOpenManager", "Will show ad.")

            // Falls back to the application context when no activity is tracked.
            val loadingDialog = if(currentActivity != null)
                Dialog(currentActivity!!, android.R.style.Theme_Light) else Dialog(application, android.R.style.Theme_Light)

            // remove the title
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            //not cancelable
            loadingDialog.setCancelable(false)
            // inflate our layout
            loadingDialog.setContentView(LayoutInflater.from(currentActivity?: application).inflate(R.layout.app_open_ad_bg_loading, null, false))
            //loading msg
            val loadingTextView = loadingDialog.findViewById<TextView>(R.id.loadingTxt)
            // callback for the ad's full-screen content
            val contentCallback = ShowContentCallback(this@AppOpenManager, loadingTextView, loadingDialog)

            //register the callback
            appOpenAd?.setFullScreenContentCallback(contentCallback)


            // With no tracked activity, or on StartupActivity, nothing is shown, though the dialog
            // is built and the callback is attached.
            if(currentActivity != null && currentActivity !is StartupActivity) {

                try {
                    if (!currentActivity!!.isFinishing) {

                        try {
                            loadingDialog.show()

                            CoroutineScope(Dispatchers.Main).launch { ShowAdCoroutine(this@AppOpenManager).invoke() }

                        } catch (ex: RuntimeException) {
                            // If showing the dialog throws, the ad goes straight to the activity
                            // without the dialog.
                            appOpenAd?.show(currentActivity!!)
                        }
                    } else {
                        // the activity is finishing, so the ad is shown without the loading dialog
                        appOpenAd?.show(currentActivity!!)
                    }
                } catch (ex: RuntimeException) {
                    appOpenAd?.show(currentActivity!!)
                }
            }

        } else {
            // Also reached when an interstitial is flagged or an ad is already showing. In that
            // case loadAd returns at once if a fresh ad is cached.
            Log.d("AppOpenManager", "Can not show ad.")
            loadAd()
        }
        Log.d("AppOpenManager", "onStart")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared whichever activity is destroyed, not only the tracked one.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
