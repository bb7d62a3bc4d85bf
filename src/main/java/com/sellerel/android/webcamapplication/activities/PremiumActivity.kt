package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivityPremiumBinding
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.billing.BillingManager
import com.sellerel.android.webcamapplication.billing.BillingListener
import com.sellerel.android.webcamapplication.billing.CustomTypefaceSpan
import com.sellerel.android.webcamapplication.callbacks.PlansCallback
import com.sellerel.android.webcamapplication.events.SubscriptionEvents
import com.sellerel.android.webcamapplication.prices.WeeklyPriceHolder
import com.sellerel.android.webcamapplication.subscription.SubscriptionStore
import app.ui.BackPressCallback
import com.sellerel.android.webcamapplication.ui.ClickSpan
import com.sellerel.android.webcamapplication.ui.PremiumClickListener
import listeners.InsetsListener
import locale.LocaleContext
import kotlinx.coroutines.launch

class PremiumActivity : AppCompatActivity(), BillingListener {

    lateinit var binding: ActivityPremiumBinding
    var billingClient: BillingManager? = null
    val backPressedCallback = BackPressCallback(true, 1)
    var isFromHome = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContext.wrap(newBase, AppPreferences.languageCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, InsetsListener(13))
        // Make status bar icons dark
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
        }

        binding.btnContinue.startAnimation(AnimationUtils.loadAnimation(this, R.anim.button_pulse))
        // Override back press behavior
        onBackPressedDispatcher.addCallback(backPressedCallback)
        // The key must match the one the launching screen puts in the intent. A missing extra
        // means the screen was not opened from home.
        isFromHome = intent.getBooleanExtra("isFromHomeActivity", false)

        lifecycleScope.launch { observeBillingState() }
        val manager = BillingManager(this)
        billingClient = manager
        manager.activity = this
        manager.start()

        lifecycleScope.launch { observeWeeklyPrice() }

        binding.btnClose.setOnClickListener(PremiumClickListener(this, 0))
        binding.btnContinue.setOnClickListener(PremiumClickListener(this, 1))
        binding.btnSecondary.setOnClickListener(PremiumClickListener(this, 2))
        binding.actionView.setOnClickListener(PremiumClickListener(this, 3))
        binding.tvAction.setOnClickListener(PremiumClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        Log.e("billing", "weekly_Price: ${WeeklyPriceHolder.price}")
        // This runs on every resume with the holder's current value, so a price that arrived after
        // onCreate is shown when the user returns.
        setupWeeklyTrial(WeeklyPriceHolder.price)
    }

    override fun onStart() {
        super.onStart()
        if (!AppPreferences.isPremium) {
            // The shared store is created lazily, only once, and only for non-premium users.
            // Premium users skip the observation entirely.
            if (SubscriptionStore.instance == null) {
                SubscriptionStore.instance = SubscriptionStore()
            }
            val store = SubscriptionStore.instance
            // This is registered on every start with this activity as the lifecycle owner, tagged
            // with the premium-screen event.
            store!!.observe(this, SubscriptionEvents.PREMIUM_SCREEN)
        }
    }

    override fun onBillingReady() {
        Log.d("billing", "get subscription plans")
        billingClient?.queryPlans(PlansCallback(8, this))
    }

    /**
     * Applies the font and a click span to [linkText] inside [fullText].
     * Falls back to plain text if linkText missing.
     */
    fun setLinkedText(fullText: String, linkText: String?) {
        val textView = binding.tvAcceptTerms
        val spannable = SpannableString(fullText)
        // An empty linkText is found at index 0, so it takes the span branch with a zero-length
        // range rather than the plain-text fallback; the standard-plan path passes "" here.
        val start = fullText.indexOf(linkText ?: "")
        if (start != -1 && linkText != null) {
            val end = start + linkText.length

            val fontResId = R.font.nunito_regular
            // If the font resource cannot be loaded, the default typeface is used, so the span
            // always gets a non-null typeface.
            val typeface = ResourcesCompat.getFont(this, fontResId) ?: Typeface.DEFAULT

            spannable.setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The terms link uses state 0, while the trial label in setTrialNoteText uses state 1.
            // This lets the span tell the two apart.
            spannable.setSpan(ClickSpan(this, DEFAULT_STATE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
            // LinkMovementMethod lets the click span receive taps. The transparent highlight hides
            // the selection tint that appears on tap.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        } else {
            // Fallback
            textView.text = fullText
        }
    }

    /**
     * Sets trial-note text and makes the free trial label clickable.
     */
    fun setTrialNoteText(fullText: String) {
        val freeTrialLabel = getString(R.string.free_trial)
        val tv = binding.tvTrialNote
        val spannable = SpannableString(fullText)

        // This relies on fullText containing the free-trial label. Both callers build the text by
        // formatting R.string.free_trial into it.
        val start = fullText.indexOf(freeTrialLabel)
        val end = start + freeTrialLabel.length

        spannable.setSpan(
            ClickSpan(this, 1),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.text = spannable
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * Main UI updater: toggles button label, price line and note depending on trial availability.
     */
    fun setupWeeklyTrial(weeklyPrice: String) {
        // The !! throws if the preference has never been set, so it must be non-null before this
        // screen resumes.
        val freeTrialActive = AppPreferences.isFreeTrialActive!!
        Log.d("weeklyStatus", "setupWeeklyTrial: isFreeTrialActive()!!: $freeTrialActive weekly_price: $weeklyPrice")
        // The strip and the trial check below both ignore case.
        val pricePart = weeklyPrice.replace("Free", "", ignoreCase = true).trim() // remove "Free"

        binding.tvPrice.text = pricePart

        // Trial should be shown only if:
        // 1) Trial NOT already active for this user
        // 2) Weekly price string contains "Free"
        val shouldShowTrial = !AppPreferences.isFreeTrialActive!! && weeklyPrice.contains("Free", ignoreCase = true)

        if (shouldShowTrial) {
            // === Free-trial UI ===
            binding.btnContinue.text = getString(R.string.start_free_trial)
            binding.tvDescription.text = getString(R.string.thank_you_start_a_free_trial)
            // Linkify T&C portion
            setLinkedText(
                getString(
                    R.string.i_accept_dot,
                    getString(R.string.terms_conditions)
                ), getString(R.string.terms_conditions)
            )
            binding.tvLegalLink.text = getString(R.string.privacy_policy)
            binding.tvTrialInfo.visibility = View.VISIBLE

            // Show trial note with the free trial label clickable, using pricePart as the weekly price.
            val priceForNote = pricePart
            val noteFull = getString(R.string.after_this_you_ll_be_automatically_subscribed, priceForNote, getString(R.string.free_trial))
            setTrialNoteText(noteFull)
        } else {
            // === Standard plan UI (no trial) ===
            binding.btnContinue.text = getString(R.string.continue_sub)
            binding.tvDescription.text =
                getString(R.string.thank_you_for_joining_us_we_look_forward_to_serving_you)
            setLinkedText(
                getString(
                    R.string.i_accept
                ), ""
            )
            binding.tvLegalLink.text = getString(R.string.terms_conditions)
            binding.tvTrialInfo.visibility = View.GONE

            // Show the trial terms note with the free trial label clickable.
            val noteFull = getString(R.string.free_trial_clicking_terms, getString(R.string.free_trial))
            setTrialNoteText(noteFull)
        }
    }
}
