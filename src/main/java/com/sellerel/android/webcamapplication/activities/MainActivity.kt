/*
 * Builds the home screen by inflating a drawer layout, checking that each expected child view
 * exists, wrapping the views in bindings and wiring the menu icon, tiles and navigation drawer to
 * click handlers. During creation it also reapplies the saved language when the displayed locale
 * differs, requests a consent update and fills the continent list from parallel constant arrays.
 * attachBaseContext applies the saved language before any resource is read. The drawer toggle
 * built in onCreate is later used by onConfigurationChanged and onPostCreate, so onCreate must run
 * first. Every start also asks the ad provider to load an interstitial.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adconfig.AdConfigProvider
import adunits.AdUnitIds
import app.binding.ActivityBinding
import app.binding.ContentBinding
import app.favorites.FilterAdapter
import listeners.InsetsListener
import models.FilterCamModel
import app.navigation.BackPressedCallback
import app.ui.DrawerToggleHelper
import app.ui.GeneratedComponentBaseActivity
import app.ui.MainActivityPermissionCallback
import app.ui.MainMenuNavigationAction
import app.ui.MainMenuClickListener
import locale.LocaleHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.preferences.Constants

class MainActivity : GeneratedComponentBaseActivity(3) {

    /**
     * Stays null until onCreate fetches the consent information, and remains null if that lookup
     * returns nothing.
     */
    @JvmField var consentInformation: ConsentInformation? = null
    @JvmField var pendingScreen = 0
    /**
     * Created with the activity and registered with the back dispatcher at the end of onCreate.
     */
    val backPressedCallback = BackPressedCallback(this)
    companion object {
        const val DEFAULT_FLAG = 0

    }
    /**
     * Assigned in onCreate right after the views are checked, so nothing may read it earlier.
     */
    lateinit var binding: ActivityBinding
    lateinit var drawerToggle: DrawerToggleHelper
    /**
     * This class does not assign it, so it must hold an instance before onCreate attaches it to
     * the continent list, because reading an unset lateinit property throws.
     */
    lateinit var adapter: FilterAdapter

    /**
     * Reopens this activity with its current intent and no animation, so a language change shows
     * up without a visible transition.
     */
    fun restartActivity() {
        val intent = intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()

        // API 34 and later use overrideActivityTransition for closing and opening. Older levels
        // call overridePendingTransition around startActivity with zero animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
            startActivity(intent)
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
            startActivity(intent)
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks up a child view and fails with its resource name when it is missing
        fun <T : View> findRequiredView(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        val view = layoutInflater.inflate(R.layout.drawer_layout, null, false)
        val activityMain = findRequiredView<View>(view, R.id.activityMain)
        val adaptiveBannerAdContainer =
            findRequiredView<FrameLayout>(activityMain, R.id.adaptive_banner_ad_container)
        val adsContainer = findRequiredView<FrameLayout>(activityMain, R.id.ads_container)
        val continentsRV = findRequiredView<RecyclerView>(activityMain, R.id.continentsRV)
        // Lookups whose results are discarded still matter, because a missing view throws here
        // with its resource name rather than failing later.
        findRequiredView<TextView>(activityMain, R.id.earthCameraTxt)
        val earthMap = findRequiredView<MaterialCardView>(activityMain, R.id.earthMap)
        val famousPlaces = findRequiredView<MaterialCardView>(activityMain, R.id.famousPlaces)
        findRequiredView<TextView>(activityMain, R.id.famousPlacesTitle)
        findRequiredView<TextView>(activityMain, R.id.famousPlacesTxt)
        val hdVideos = findRequiredView<ConstraintLayout>(activityMain, R.id.hdVideos)
        findRequiredView<TextView>(activityMain, R.id.hdVideosTxt)
        findRequiredView<ConstraintLayout>(activityMain, R.id.header)
        findRequiredView<ImageView>(activityMain, R.id.icEarthCamera)
        findRequiredView<ImageView>(activityMain, R.id.icFamousPlaces)
        findRequiredView<ImageView>(activityMain, R.id.icHdVideos)
        findRequiredView<ImageView>(activityMain, R.id.icSpaceVideos)
        findRequiredView<ImageView>(activityMain, R.id.icStreetView)
        findRequiredView<ImageView>(activityMain, R.id.icWondersOfWorld)
        val liveEarthCams = findRequiredView<MaterialCardView>(activityMain, R.id.liveEarthCams)
        findRequiredView<TextView>(activityMain, R.id.loadingAdTxt)
        val menu = findRequiredView<ImageView>(activityMain, R.id.menu)
        val privacySettings = findRequiredView<ImageView>(activityMain, R.id.privacySettings)
        val spaceVideos = findRequiredView<ConstraintLayout>(activityMain, R.id.spaceVideos)
        findRequiredView<TextView>(activityMain, R.id.spaceVideosTxt)
        val streetView = findRequiredView<MaterialCardView>(activityMain, R.id.streetView)
        findRequiredView<TextView>(activityMain, R.id.streetViewTxt)
        findRequiredView<TextView>(activityMain, R.id.title)
        findRequiredView<TextView>(activityMain, R.id.wondersOfWorldTxt)
        val content = ContentBinding(
            adaptiveBannerAdContainer, adsContainer, continentsRV, earthMap, famousPlaces,
            hdVideos, liveEarthCams, menu, privacySettings, spaceVideos, streetView
        )
        // The root of drawer_layout must be a DrawerLayout, otherwise this cast throws
        // ClassCastException.
        val drawerLayout = view as DrawerLayout
        val navigationView = findRequiredView<NavigationView>(view, R.id.nav)
        binding = ActivityBinding(drawerLayout, content, drawerLayout, navigationView, 1)
        setContentView(drawerLayout)

        val locale = AppPreferences.languageCode

        // Compares only the language of the primary locale; if the saved choice differs, the
        // locale is reapplied and the activity is recreated so all views pick it up. No saved
        // choice applies no locale (attachBaseContext), so there is nothing to compare.
        if(locale != null && locale != resources.configuration.locales[0].language){
            Log.d("locale", "not matched: $locale")
            LocaleHelper.applyLocale(this, AppPreferences.languageCode)
            Log.d("locale", "refresh")
            restartActivity()
        }


        drawerToggle = DrawerToggleHelper(this, binding.drawerLayout)
        binding.drawerLayout.addDrawerListener(drawerToggle)
        // Replace the drawer indicator with the custom menu icon
        if (drawerToggle.drawerIndicatorEnabled) {
            drawerToggle.setActionBarUpIndicator(drawerToggle.homeAsUpIndicator, 0)
            drawerToggle.drawerIndicatorEnabled = false
        }
        drawerToggle.customIndicatorEnabled = true
        drawerToggle.setIndicatorResource(R.drawable.ic_menu)
        drawerToggle.syncState()
        binding.content.menu.setOnClickListener(
            MainMenuClickListener(this, 0)
        )
        // A null tint list makes the drawer show menu icons in their own colours instead of a
        // uniform tint.
        binding.navigationView.itemIconTintList = null

        // Default parameters, with no debug geography or test device settings.
        val parameters = ConsentRequestParameters.Builder().build()
        val information = UserMessagingPlatform.getConsentInformation(this)
        consentInformation = information
        if (information != null) {
            val successListener = MainActivityPermissionCallback(this)
            val failureListener = InsetsListener(8)
            // The consent update runs off the main thread; the success and failure listeners
            // report its outcome.
            information.requestConsentInfoUpdate(this, parameters, successListener, failureListener)
        }
        // Builds one model per entry of Constants.continents, reading name and image at the same
        // index and tagging each model "continent". With five continents that gives five models.
        // The name and image arrays need at least that many entries, or indexing throws.
        val list = mutableListOf<FilterCamModel>()
        for (i in Constants.continents.indices) {
            list.add(
                FilterCamModel(
                    Constants.continentsNames[i],
                    Constants.continentsImages[i], Constants.continents[i], "continent"
                )
            )
        }

        binding.content.continentsRV.layoutManager = LinearLayoutManager(this)
        binding.content.continentsRV.isNestedScrollingEnabled = false
        binding.content.continentsRV.adapter = adapter
        // The adapter gets its activity before the list is submitted, so rows bound from the new
        // list can already reach it.
        adapter.activity = this
        adapter.submitList(list)
        // Every tile gets its own MainMenuClickListener, and only the second argument differs: 0
        // for the menu icon, 1 through 6 for the tiles and 7 for the privacy icon.
        binding.content.liveEarthCams.setOnClickListener(
            MainMenuClickListener(this, 1)
        )
        binding.content.earthMap.setOnClickListener(
            MainMenuClickListener(this, 2)
        )
        binding.content.streetView.setOnClickListener(
            MainMenuClickListener(this, 3)
        )
        binding.content.famousPlaces.setOnClickListener(
            MainMenuClickListener(this, 4)
        )
        binding.content.hdVideos.setOnClickListener(
            MainMenuClickListener(this, 5)
        )
        binding.content.spaceVideos.setOnClickListener(
            MainMenuClickListener(this, 6)
        )
        binding.content.privacySettings.setOnClickListener(
            MainMenuClickListener(this, 7)
        )
        // Drawer item selection uses a new MainActivityPermissionCallback, the same type that
        // receives consent success.
        binding.navigationView.setNavigationItemSelectedListener(
            MainActivityPermissionCallback(this)
        )
        // Registering with this activity as lifecycle owner keeps the callback active only while
        // the activity is started and removes it on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

    }

    /**
     * The home button toggles the drawer, closing it when open and opening it otherwise, and
     * returns true to consume the event. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (binding.drawerLayout.isOpen) {
                binding.drawerLayout.closeDrawers()
            } else {
                binding.drawerLayout.open()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every start, including returns from other screens, so an interstitial load is
     * requested each time. MainMenuNavigationAction with 9 is passed to the ad provider as its
     * callback.
     */
    override fun onStart() {
        super.onStart()
        AdConfigProvider.getInstance().loadAd(
            this, AdUnitIds.interstitialPlacementId, AdUnitIds.interstitialFallbackUnitId, MainMenuNavigationAction(this, 9)
        )
    }

    /**
     * Wraps the base context with the saved language before any resources are loaded, which is why
     * onCreate can compare the configuration's locale with the saved code.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, AppPreferences.languageCode))
    }

    /**
     * Reloads the theme's up indicator after a configuration change unless a custom one is set,
     * then syncs the toggle so the icon matches the drawer state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!drawerToggle.hasCustomUpIndicator) {
            drawerToggle.homeAsUpIndicator = drawerToggle.activityDelegate.getThemeUpIndicator()
        }
        drawerToggle.syncState()
    }

    /**
     * Syncing after onPostCreate runs once the drawer's restored open or closed state is known, so
     * the indicator matches it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle.syncState()
    }


}
