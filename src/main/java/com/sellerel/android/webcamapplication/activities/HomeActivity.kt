/*
 * Runs the app's main screen: a top bar, a bottom card with three tabs, and a fragment container
 * whose fragment selectTab hides, adds or shows by tag. onCreate first calls initBase
 * (super.onCreate plus component-manager setup). It may then restart when the stored language
 * differs from the current locale, builds the binding by hand, starts billing, and either selects
 * the tab named by the intent extra or restores tab and fullscreen state from the bundle.
 * selectedTab, fullscreen and currentFragment are the shared state: selectTab and setFullscreen
 * update them, onSaveInstanceState writes the first two, and onCreate reads them back.
 * handleBackPress holds the back logic: non-premium users get a premium dialog with a ten-second
 * countdown and a native ad, and premium users exit on a second press within 2000 ms.
 */
package com.sellerel.android.webcamapplication.activities

import adunits.AdUnitIds

import ads.AdsManager

import animation.ProgressUpdateListener

import androidx.appcompat.app.AppCompatActivity
import compat.ContextReadyListener

import dagger.hilt.internal.GeneratedComponentManager

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import dialogs.PremiumDialogBinding

import kotlinx.coroutines.Dispatchers

import androidx.activity.enableEdgeToEdge

import fragments.CameraFragment
import fragments.ControlsFragment
import fragments.FiltersFragment
import fragments.RecorderFragment

import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import home.HomeBackCallback
import home.HomeClickListener
import home.HomeEndAction
import home.HomeHeaderClickListener
import listeners.InsetsListener
import home.HomeResultCallback
import home.HomeTask

import locale.LocaleHelper

import androidx.viewbinding.ViewBindings

import dagger.hilt.android.internal.managers.ActivityComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import androidx.activity.result.ActivityResultLauncher

import shared.SharedState

import androidx.core.view.WindowInsetsControllerCompat
import ui.HomeBinding

import com.sellerel.android.webcamapplication.billing.BillingManager
import com.sellerel.android.webcamapplication.billing.BillingListener
import utilities.CountdownEndListener
import utilities.CountdownTask
import utilities.DialogButtonListener
import utilities.DialogViewClickListener
import utilities.ExitHintResetTask
import utilities.PremiumDialogTask

import androidx.core.view.ViewCompat

import android.Manifest
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.card.MaterialCardView
import com.sellerel.android.webcamapplication.App
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.utils.CountDownButton

/**
 * As GeneratedComponentManager it hands out the component of a lazily created
 * ActivityComponentManager. As BillingListener it receives callbacks from the BillingManager
 * created in onCreate.
 */
class HomeActivity : AppCompatActivity(), BillingListener, GeneratedComponentManager<Any> {
    /**
     * Assigned only in onCreate, after initBase. hideBottomCard, setFullscreen, selectTab and the
     * non-premium path of handleBackPress all read it, so none of them may run before onCreate has
     * built it.
     */
    private lateinit var binding: HomeBinding
    /**
     * Registered in onCreate with a RequestPermission contract. It is launched there only on API
     * 33 and above, when POST_NOTIFICATIONS is not yet granted.
     */
    private lateinit var notificationRequestPermissionLauncher: ActivityResultLauncher<String> // Permission launcher
    /**
     * Set in initBase only when the application is itself a GeneratedComponentManager. Otherwise
     * it stays null, and the safe call in onDestroy skips the clear.
     */
    private  var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Null until getComponentManager first runs; lock is the monitor that guards its one-time
     * creation.
     */
    @Volatile private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    var initialized = false

    init {
        // Added in the constructor so the listener is registered before the context-available
        // callbacks fire during creation.
        addOnContextAvailableListener(ContextReadyListener(this, 3))
    }

    /**
     * The fragment selectTab last chose. The next transaction hides it, and setFullscreen toggles
     * its controls when it is a ControlsFragment. After recreation, onCreate looks it up again by
     * selectedTab, so it can be null if no fragment carries that tag.
     */
    private var currentFragment: Fragment? = null
    /**
     * Written to the bundle under KEY_FULLSCREEN. When restored as true, the bars start hidden
     * without animation.
     */
    private var fullscreen = false
    private var consentManager: ConsentInformation? = null
    /**
     * Always one of the TAG_ values: selectTab maps unknown views to TAG_CAMERA, and the restore
     * path defaults to it.
     */
    private var selectedTab: String = TAG_CAMERA // Track which tab is selected
    private lateinit var billing: BillingManager
    /**
     * Built at construction time but only takes effect once onCreate adds it to the back
     * dispatcher.
     */
    private val backPressedCallback = HomeBackCallback(this, 0)
    /**
     * Wraps the base context with the stored language before any resources are resolved, so the
     * strings loaded in onCreate already use it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, AppPreferences.languageCode))
    }

    /**
     * App.premiumChecked is process-wide, so only the first call in the process queries purchases.
     * It is set before checkPurchases runs, so a callback arriving during the query sees it as
     * checked and only logs.
     */
    override fun checkPremiumStatus() {
        if (!App.premiumChecked) {
            Log.d("isPremium","not checked")
            App.premiumChecked = true
            billing.checkPurchases(false)
            // HomeTask runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before it finishes.
            lifecycleScope.launch {
                HomeTask(
                    2
                )()
            }
        }else{
            Log.d("isPremium","already checked")
        }
    }


    /**
     * Delegates to the one ActivityComponentManager, creating it on the first call.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }


    companion object {
        // Bundle keys (use these in onSaveInstanceState and onCreate)
        private const val KEY_SELECTED_TAB = "selected_tab"
        private const val KEY_FULLSCREEN  = "fullscreen"

        // Fragment tags of the three tabs
        private const val TAG_CAMERA = "1"
        private const val TAG_FILTERS = "2"
        private const val TAG_RECORDER = "3"

        /**
         * Back press: non-premium users get the premium dialog, premium users
         * exit by pressing back twice within two seconds.
         */
        @JvmStatic
        fun handleBackPress(activity: HomeActivity) {
            // Everything up to the return serves non-premium users; premium users fall through to
            // the double-press exit below.
            if (!AppPreferences.isPremium) {
                val binding = activity.binding
                val dialog = Dialog(activity)
                // Inflated with a null parent, so the root's own layout params are dropped; the
                // window size is set explicitly after setContentView instead.
                val view = LayoutInflater.from(activity).inflate(2131558479, null, false)
                // Each lookup throws a NullPointerException naming the missing resource, so a
                // layout mismatch fails here rather than at first use.
                val nativeAdFrame = ViewBindings.findChildViewById<View>(view, 2131361879) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361879))
                val adPlaceholderFrame = ViewBindings.findChildViewById<View>(view, 2131361923) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361923))
                val dialogButton = ViewBindings.findChildViewById<View>(view, 2131361938) as Button?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361938))
                val countDownButton = ViewBindings.findChildViewById<View>(view, 2131361939) as CountDownButton?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361939))
                val dialogText = ViewBindings.findChildViewById<View>(view, 2131362089) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362089))
                val firstImage = ViewBindings.findChildViewById<View>(view, 2131362249) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362249))
                val secondImage = ViewBindings.findChildViewById<View>(view, 2131362281) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362281))
                // These results are not kept; the lookups only make the dialog fail at once if the
                // view is absent.
                ViewBindings.findChildViewById<View>(view, 2131362331) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362331))
                ViewBindings.findChildViewById<View>(view, 2131362344) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362344))
                ViewBindings.findChildViewById<View>(view, 2131362399) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362399))
                val offerCard = ViewBindings.findChildViewById<View>(view, 2131362401) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362401))
                ViewBindings.findChildViewById<View>(view, 2131362475) as NestedScrollView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362475))
                ViewBindings.findChildViewById<View>(view, 2131362728) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362728))

                // The cast assumes the layout root is a ConstraintLayout; any other root throws
                // ClassCastException.
                val root = view as ConstraintLayout
                val dialogBinding = PremiumDialogBinding(
                    root, nativeAdFrame, adPlaceholderFrame, dialogButton,
                    countDownButton, dialogText, firstImage, secondImage, offerCard
                )
                dialog.setContentView(root)
                // A transparent window background lets the layout's own shapes show. MATCH_PARENT
                // in both directions makes the dialog fill the screen.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Back presses and outside touches do not dismiss it, so closing is left to the
                // click listeners attached below.
                dialog.setCancelable(false)
                dialog.show()

                // Restart the ten-second countdown of the countdown button
                countDownButton.animator?.cancel()
                countDownButton.countdownJob?.cancel()
                // 10000 ms divided by 1000 gives 10, so secondsLeft starts at 10.
                val seconds = (10000L / 1000).toInt()
                countDownButton.secondsLeft.value = seconds
                // Runs linearly from 1.0 to 0.0 over 10000 ms; for example, at 2500 ms the
                // progress value is 0.75.
                val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                animator.duration = 10000L
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(ProgressUpdateListener(1, countDownButton))
                animator.addListener(CountdownEndListener(countDownButton))
                animator.start()
                countDownButton.animator = animator
                // This scope is not tied to the activity lifecycle. The job is kept on the button
                // so the next call can cancel it, as done above.
                countDownButton.countdownJob = CoroutineScope(
                    Dispatchers.Main).launch {
                    CountdownTask(seconds, countDownButton)()
                }
                // PremiumDialogTask runs in the activity's lifecycleScope, so it stops when the
                // activity is destroyed.
                activity.lifecycleScope.launch { PremiumDialogTask(dialogBinding, activity)() }

                if (!AppPreferences.isPremium) {
                    // Creates the shared AdsManager on first use; later dialogs reuse the same
                    // instance.
                    if (AdsManager.instance == null) {
                        AdsManager.instance = AdsManager()
                    }
                    val adsManager = AdsManager.instance!!
                    adsManager.loadNativeAd(
                        activity, activity, nativeAdFrame, AdUnitIds.premiumDialogNative,
                        adPlaceholderFrame, true, false, false
                    )
                }
                // The two DialogButtonListener constructors take the dialog and the activity in
                // opposite orders.
                countDownButton.setOnClickListener(DialogButtonListener(dialog, activity))
                // The leading index, 0, 1 or 2, tells the listener which view was tapped. The
                // binding passed is the activity's HomeBinding, not the dialog's.
                offerCard.setOnClickListener(DialogViewClickListener(0, binding, dialog, activity))
                firstImage.setOnClickListener(DialogViewClickListener(1, binding, dialog, activity))
                secondImage.setOnClickListener(DialogViewClickListener(2, binding, dialog, activity))
                dialogButton.setOnClickListener(DialogButtonListener(activity, dialog))
                // Returning here keeps non-premium users from ever reaching the exit logic.
                return
            }
            val message = activity.getString(2131951742)
            val currentTimeMillis = System.currentTimeMillis()
            // lastBackPressTime starts at 0 and is reset to 0 after exiting, so the first press
            // never exits. Example: a press at 10000 stores 10000; a press at 11500 differs by
            // 1500 and exits, while one at 12500 differs by 2500, shows the toast again and
            // restarts the window.
            if (currentTimeMillis - SharedState.lastBackPressTime < 2000L) {
                SharedState.lastBackPressTime = 0L
                activity.finishAffinity()
            } else {
                SharedState.lastBackPressTime = currentTimeMillis
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                // Posted on the main looper to run after 2000 ms, the same length as the exit
                // window.
                Handler(Looper.getMainLooper()).postDelayed(ExitHintResetTask(0), 2000L)
            }
        }
    }

    /**
     * initBase and generatedComponent both go through here, so they share one instance.
     */
    fun getComponentManager(): ActivityComponentManager {

        // Double-checked locking: @Volatile plus the second null test inside the lock mean only
        // one ActivityComponentManager is ever created, even with concurrent callers.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager =
                        ActivityComponentManager(this)
                }
            }
        }
        // Never null here, because either the fast path or the locked branch has assigned it.
        return componentManager!!


    }




    // Hides (true) or shows (false) the bottom card with an animation
    fun hideBottomCard(hide: Boolean) {
        // animate() starts by itself, so no start() call is needed. The card slides down by its
        // height plus 100 px; a 200 px card moves 300 px and fades out over 300 ms.
        if (hide) {
            binding.bottomCard.animate()
                .translationY( binding.bottomCard.height.toFloat() + 100f)
                .alpha(0.0f)
                .setDuration(300)
                .withEndAction(HomeEndAction(this, 3))
        }else {
        // Visibility is set before the fade-in so the card is seen while it animates, even if it
        // was hidden before.
        binding.bottomCard.visibility = View.VISIBLE
        binding.bottomCard.animate()
        .translationY( 0f )
        .alpha( 1.0f )
        .setDuration( 300 )


    }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // The default factory is wrapped rather than replaced, so Hilt can fall back to the
        // one from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    // ---- Hilt-ish base setup ----
    fun initBase(savedInstanceState: Bundle?) {
        // super here is AppCompatActivity.onCreate. onCreate must therefore call initBase first
        // and must not call super.onCreate a second time.
        super.onCreate(savedInstanceState)

        // The saved-state holder is wired only when the application class is itself a generated
        // component manager.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            savedStateHandleHolder = holder

            // An invalid holder gets the default creation extras, so it can build a
            // SavedStateHandle for view models.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }


    fun setFullscreen(enabled: Boolean) {
        // The flag is stored before any animation starts, so a save during the 300 ms transition
        // still records the target state.
        fullscreen = enabled

        // The top bar moves up by exactly its own height, and the bottom card moves down by its
        // height plus 100 px; both fade to 0 alpha.
        if (enabled) {
            // Enter fullscreen
            // Hide top bar and bottom section with animation
            binding.topBar.animate()
                .translationY(-binding.topBar.height.toFloat())
                .alpha(0.0f)
                .setDuration(300)
                .withEndAction(HomeEndAction(this, 0))

            binding.bottomCard.animate()
                .translationY(binding.bottomCard.height.toFloat() + 100f)
                .alpha(0.0f)
                .setDuration(300)
                .withEndAction(HomeEndAction(this, 1))

            // Show exit fullscreen button
            binding.exitFullscreenButton.apply {
                // The exit button is made visible at alpha 0 first, so it fades in instead of
                // popping up.
                visibility = View.VISIBLE
                alpha = 0.0f
                animate()
                    .alpha(1.0f)
                    .setDuration(300)
            }

            // Tell the fragment to disable its controls
            (currentFragment as? ControlsFragment)?.setControlsEnabled(false)

        } else {
            // Exit fullscreen
            // Show top bar and bottom section with animation
            binding.topBar.apply {
                // Visibility is forced back first, because the restored fullscreen state sets
                // these views to GONE without animation.
                visibility = View.VISIBLE
                animate()
                    .translationY(0f)
                    .alpha(1.0f)
                    .setDuration(300)
            }
            binding.bottomCard.apply {
                visibility = View.VISIBLE
                animate()
                    .translationY(0f)
                    .alpha(1.0f)
                    .setDuration(300)
            }

            // Hide exit fullscreen button with animation
            binding.exitFullscreenButton.animate()
                .alpha(0.0f)
                .setDuration(300)
                .withEndAction(HomeEndAction(this, 2))

            // Tell the fragment to enable its controls again
            (currentFragment as? ControlsFragment)?.setControlsEnabled(true)
        }
    }

    /**
     * Drives the tab highlight, the action button, the title and the fragment swap from a single
     * tab view. It is called from onCreate and onNewIntent, and it receives the same tab views the
     * click listeners in onCreate are built with.
     */
    fun selectTab(tab: TextView) {
        // Update visual selection of tabs
        listOf(binding.tabCamera, binding.tabFilters, binding.tabRecorder)
            .forEach { textView ->
                if (textView == tab) {
                    textView.isSelected = true
                    textView.setBackgroundResource(R.drawable.tab_selected_background)
                } else {
                    textView.isSelected = false
                    textView.background = null
                }
            }

        // Hide the tab action button on the camera tab
        val isCameraTab = tab.equals(binding.tabCamera)
        // The action button is GONE on the camera tab and VISIBLE on the filters and recorder
        // tabs.
        binding.tabActionButton.visibility = if (isCameraTab) View.GONE else View.VISIBLE

        // Update the header text based on the selected tab
        val titleText = when {
            tab.equals(binding.tabCamera) -> getString(R.string.camera_title)
            tab.equals(binding.tabFilters) -> getString(R.string.ai_filters_title)
            tab.equals(binding.tabRecorder) -> getString(R.string.record_audio_title)
            else -> getString(R.string.camera_title)
        }
        binding.titleText.text = titleText

        // Handle fragment switching with non-null fragment
        val fragmentManager = supportFragmentManager

        // Map the tab view to its fragment tag
        val tag = when (tab.id) {
            2131361957 -> TAG_CAMERA
            2131361956 -> TAG_FILTERS
            2131361953 -> TAG_RECORDER
            else -> TAG_CAMERA
        }
        selectedTab = tag

        // Get the correct type of fragment based on the selected tab
        val newFragment: Fragment = fragmentManager.findFragmentByTag(tag)
            ?: when (tag) {
                TAG_CAMERA -> CameraFragment()
                TAG_FILTERS -> FiltersFragment()
                TAG_RECORDER -> RecorderFragment()
                else -> CameraFragment()
            }

        val fragmentTransaction = fragmentManager.beginTransaction()

        // Hide current fragment
        currentFragment?.let {
            fragmentTransaction.hide(it)
        }

        // Fragments are added once and then only hidden or shown, so each tab keeps its fragment
        // instance between switches.
        if (!newFragment.isAdded) {
            // Add new fragment if not already added
            fragmentTransaction.add(R.id.fragment_container, newFragment, tag)
        } else {
            // Show existing fragment
            fragmentTransaction.show(newFragment)
        }

        // commit() only schedules the transaction. currentFragment is updated right away, before
        // the transaction has run.
        fragmentTransaction.commit()

        currentFragment = newFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Step 1: Do ViewModel and ComponentManager setup
        initBase(savedInstanceState)

        // Step 2: rest activity setup
        Log.d("HomeActivity", "savedInstanceState: $savedInstanceState")

        // Runtime locale matching

        // Get current locale
        val currentLocale = resources.configuration.locales[0].language
        Log.d("locale", "Locale: $currentLocale")
        // Restarts only when a language is stored and differs from the current one. A null
        // preference keeps the current locale.
        if (AppPreferences.languageCode != null && AppPreferences.languageCode != currentLocale) {
            LocaleHelper.applyLocale(
                this@HomeActivity,
                AppPreferences.languageCode
            )
            // Restart the activity without transition animations
            val restartIntent = intent
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            // From API 34 the open/close transition is suppressed through overrideActivityTransition.
            // Older versions use overridePendingTransition(0, 0) around startActivity so the restart
            // shows no animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
                startActivity(restartIntent)
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
            } else {
                overridePendingTransition(0, 0)
                startActivity(restartIntent)
                overridePendingTransition(0, 0)
            }
            Log.d(
                "locale",
                "Locale Unmatched: " + currentLocale + ", " + AppPreferences.languageCode
            )
        } else {
            Log.d("locale", "Locale matched: " + currentLocale + ", " + AppPreferences.languageCode)
        }


        // Enable edge-to-edge
        enableEdgeToEdge()

        // Inflate layout and assign binding
        val inflated = layoutInflater.inflate(R.layout.activity_home, null, false)
        val titleText = ViewBindings.findChildViewById<View>(inflated, 2131361899) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361899))
        val bottomCard = ViewBindings.findChildViewById<View>(inflated, 2131361925) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361925))
        val tabRecorder = ViewBindings.findChildViewById<View>(inflated, 2131361953) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361953))
        val tabActionButton = ViewBindings.findChildViewById<View>(inflated, 2131361935) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361935))
        val exitFullscreenButton = ViewBindings.findChildViewById<View>(inflated, 2131361937) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361937))
        val tabFilters = ViewBindings.findChildViewById<View>(inflated, 2131361956) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361956))
        val settingsButton = ViewBindings.findChildViewById<View>(inflated, 2131361942) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361942))
        val tabCamera = ViewBindings.findChildViewById<View>(inflated, 2131361957) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361957))
        val premiumButton = ViewBindings.findChildViewById<View>(inflated, 2131361948) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361948))
        val actionButton = ViewBindings.findChildViewById<View>(inflated, 2131361951) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361951))
        val topBar = ViewBindings.findChildViewById<View>(inflated, 2131361984) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(2131361984))
        // selectTab adds fragments into this container by the same R.id.fragment_container id.
        val fragmentContainer = ViewBindings.findChildViewById<View>(inflated, R.id.fragment_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.fragment_container))
        val root = inflated as ConstraintLayout
        binding = HomeBinding(
            root, titleText, bottomCard, tabRecorder, tabActionButton, exitFullscreenButton,
            tabFilters, settingsButton, tabCamera, premiumButton, actionButton, topBar, fragmentContainer
        )
        setContentView(root)

        // R.id.main is looked up after setContentView, so it is searched in the layout just set.
        val mainView = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(mainView, InsetsListener(5))

        // Turn off the light appearance of the system bars
        val decorView = window.decorView
        val sdkInt = Build.VERSION.SDK_INT
        val insetsController = if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowInsetsControllerCompat(window, decorView)
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, decorView)
        } else {
            WindowInsetsControllerCompat(window, decorView)
        }
        // false asks for light status-bar icons instead of dark ones.
        insetsController.isAppearanceLightStatusBars = false

        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Mark first-time onboarding complete

        AppPreferences.isFirstTime = false

        // The listener is set before startConnection, so callbacks from the connection already
        // reach this activity.
        billing = BillingManager (this)
        billing.listener = this@HomeActivity
        billing.startConnection()

        // registerForActivityResult must run before the activity is started; here it also comes
        // before the launch further down.
        notificationRequestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeResultCallback(this))

        if (savedInstanceState == null) {
            // Extra "2" opens filters and "3" opens recorder; anything else, including a missing
            // extra, opens the camera tab.
            selectTab(when (intent.getStringExtra("extra_open_tab")) { "2" -> binding.tabFilters; "3" -> binding.tabRecorder; else -> binding.tabCamera }) // Default to camera tab
        } else {
            // Restore tab selection from saved state
            selectedTab = savedInstanceState.getString(KEY_SELECTED_TAB, TAG_CAMERA)

            // Restore fullscreen state
            fullscreen = savedInstanceState.getBoolean(KEY_FULLSCREEN, false)

            // Restore current fragment
            currentFragment = supportFragmentManager.findFragmentByTag(selectedTab)
            // Restore UI to match the saved state
            when (selectedTab) {
                TAG_CAMERA -> {
                    binding.tabCamera.isSelected = true
                    binding.tabFilters.isSelected = false
                    binding.tabRecorder.isSelected = false
                    binding.tabCamera.setBackgroundResource(R.drawable.tab_selected_background)
                    binding.tabFilters.background = null
                    binding.tabRecorder.background = null
                    binding.tabActionButton.visibility = View.GONE

                    // Set header text for camera tab
                    binding.titleText.text = getString(R.string.camera_title)
                }

                TAG_FILTERS -> {
                    binding.tabCamera.isSelected = false
                    binding.tabFilters.isSelected = true
                    binding.tabRecorder.isSelected = false
                    binding.tabCamera.background = null
                    binding.tabFilters.setBackgroundResource(R.drawable.tab_selected_background)
                    binding.tabRecorder.background = null
                    binding.tabActionButton.visibility = View.VISIBLE

                    // Set header text for filters tab
                    binding.titleText.text = getString(R.string.ai_filters_title)
                }

                TAG_RECORDER -> {
                    binding.tabCamera.isSelected = false
                    binding.tabFilters.isSelected = false
                    binding.tabRecorder.isSelected = true
                    binding.tabCamera.background = null
                    binding.tabFilters.background = null
                    binding.tabRecorder.setBackgroundResource(R.drawable.tab_selected_background)
                    binding.tabActionButton.visibility = View.VISIBLE

                    // Set header text for recorder tab
                    binding.titleText.text = getString(R.string.record_audio_title)
                }
            }

            // Apply fullscreen state if needed
            if (fullscreen) {
                // Applied without animation. A later setFullscreen(false) makes both views visible
                // again before sliding them in.
                binding.topBar.visibility = View.GONE
                binding.bottomCard.visibility = View.GONE
                binding.exitFullscreenButton.visibility = View.VISIBLE
            }
        }

        // Request a consent information update
        val consentParameters = ConsentRequestParameters.Builder().build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentManager = consentInformation
        consentManager?.requestConsentInfoUpdate(
            this,
            consentParameters,
            HomeResultCallback(this),
            InsetsListener(4)
        )

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+
            Log.d("permissionCheck", "setupNotificationPermissionLauncher in android 14")
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Request permission
                notificationRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Each tab listener gets its own TextView, which is the view selectTab then matches
        // against.
        binding.tabCamera.setOnClickListener(
            HomeClickListener(
                binding.tabCamera,
                this@HomeActivity
            )
        )
        binding.tabFilters.setOnClickListener(
            HomeClickListener(
                binding.tabFilters,
                this@HomeActivity
            )
        )
        binding.tabRecorder.setOnClickListener(
            HomeClickListener(
                binding.tabRecorder,
                this@HomeActivity
            )
        )

        // The action button uses a different HomeClickListener constructor, with an index and the
        // binding instead of a tab view.
        binding.tabActionButton.setOnClickListener(
            HomeClickListener(
        this@HomeActivity, 0, binding)
        )

        // The index, 0 to 3, distinguishes the four header buttons that share
        // HomeHeaderClickListener.
        binding.settingsButton.setOnClickListener(HomeHeaderClickListener(
                this@HomeActivity, 0)
        )
        binding.premiumButton.setOnClickListener(HomeHeaderClickListener(
                this@HomeActivity, 1)
        )
        binding.actionButton.setOnClickListener(HomeHeaderClickListener(
                this@HomeActivity, 2)
        )
        binding.exitFullscreenButton.setOnClickListener(HomeHeaderClickListener(
                this@HomeActivity, 3)
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder after super.onDestroy; it is null, and skipped, when initBase never
        // set it.
        savedStateHandleHolder?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only "1", "2" and "3" switch tabs; a missing or other value leaves the current selection
        // unchanged.
        intent.getStringExtra("extra_open_tab")?.let { tab ->
            when (tab) {
                "1" -> selectTab(binding.tabCamera)
                "2" -> selectTab(binding.tabFilters)
                "3" -> selectTab(binding.tabRecorder)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Premium button is shown only to non-premium users
        if (!AppPreferences.isPremium) {
            binding.premiumButton.visibility = View.VISIBLE

        } else {
            binding.premiumButton.visibility = View.GONE
        }


    }

    // Save the state when the activity is going to be recreated
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab tag and the fullscreen flag are saved; the fragment itself is found again
        // by that tag in onCreate.
        outState.putString(KEY_SELECTED_TAB, selectedTab)
        outState.putBoolean(KEY_FULLSCREEN, fullscreen)
    }

}
