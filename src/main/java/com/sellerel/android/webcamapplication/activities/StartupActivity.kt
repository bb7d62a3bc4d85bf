/*
 * Runs the launch screen: it applies the saved language, shows the startup layout, starts the
 * Audience Network SDK and asks the User Messaging Platform for a consent update, handing both
 * outcomes to StartupPermissionCallback objects. initRemoteConfig sets the Remote Config fetch
 * interval and defaults, fetches and activates, and starts StartupSplashTask in the lifecycle
 * scope. navigateNext hides the animation and ad label, opens SelectLanguageActivity on the first
 * launch or MainActivity afterwards, and finishes this screen. binding must be set in onCreate
 * before navigateNext runs.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.facebook.ads.AudienceNetworkAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivityStartupBinding
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import kotlinx.coroutines.launch
import app.ui.RemoteConfigFetchListener
import app.ui.StartupPermissionCallback
import app.ui.StartupSplashTask
import locale.LocaleHelper.applyLocale
import java.util.concurrent.atomic.AtomicBoolean

class StartupActivity : AppCompatActivity() {
    @JvmField val startedFlag = AtomicBoolean(false)
    lateinit var consentManager: ConsentInformation
    lateinit var binding:ActivityStartupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = ActivityStartupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AudienceNetworkAds.initialize(this)
        val builder = ConsentRequestParameters.Builder()
        // Built with no options, so the request uses the library's default consent parameters.
        val params = builder.build()

        val consentManager = UserMessagingPlatform.getConsentInformation(this)
        // Copied into the property so the consent information stays reachable after onCreate
        // returns.
        this.consentManager = consentManager

        // The same callback class handles both the success and the failure result.
        val onSuccess = StartupPermissionCallback(this)
        val onFailure = StartupPermissionCallback(this)
        // UMP calls the first listener when the update succeeds and the second when it fails.
        consentManager.requestConsentInfoUpdate(
            this@StartupActivity,
            params,
            onSuccess,
            onFailure)

    }
    fun initRemoteConfig(){
        Firebase.remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // A fetch within 60 seconds of the last successful one is served from cache, so
                // quick relaunches do not reach the server.
                minimumFetchIntervalInSeconds = 60
            }
        )
        // Getters return these XML defaults until a fetched config has been activated.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Passing the activity ties the listener to it, so the listener is removed when the
        // activity stops.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener (this, RemoteConfigFetchListener())
        lifecycleScope.launch {
            StartupSplashTask(this@StartupActivity)()
        }
    }

    /** Called by ConsentFormListener (kind 2) once ads may be requested. */
    fun onConsentReady() {
        initRemoteConfig()
    }
    companion object {
        const val startMode = 0

        fun navigateNext(ctx: StartupActivity) {

            // The flag is cleared only after the language screen is started, so every later launch
            // takes the else branch to MainActivity.
            if (AppPreferences.isFirstTime) {
                ctx.binding.animationView.visibility = View.GONE
                ctx.binding.mayContainAd.visibility = View.GONE
                ctx.startActivity(
                    Intent(ctx, SelectLanguageActivity::class.java)
                        .apply {
                            putExtra("isFromMainActivity", false)
                        })
                ctx.finish()
                AppPreferences.isFirstTime = false
            } else {
                ctx.binding.animationView.visibility = View.GONE
                ctx.binding.mayContainAd.visibility = View.GONE
                ctx.startActivity(Intent(ctx, MainActivity::class.java))
                ctx.finish()
            }
        }
    }

    /**
     * Runs before onCreate, so the context from applyLocale is in place when the
     * layout and strings are loaded.
     */
    override fun attachBaseContext(newBase: Context) {
        val languageCode = AppPreferences.languageCode
        super.attachBaseContext(applyLocale(newBase, languageCode))

    }
}
