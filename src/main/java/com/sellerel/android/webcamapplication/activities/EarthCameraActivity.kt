/*
 * Hosts a five-card tab screen around a ViewPager2 filled by TabsPagerAdapter, where pages are
 * switched only by tapping the cards rather than by swiping. onCreate first checks that every
 * required child view exists, tracking the ID of the next one to test. It throws a
 * NullPointerException naming the first missing view; only after all are found does it bind, set
 * the content view and wire the listeners. Page changes are reported to PageChangeListener along
 * with the binding, while each card gets a TabClickListener carrying its own index.
 * attachBaseContext wraps the base context with the language stored in AppPreferences.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.sellerel.android.webcamapplication.databinding.ActivityEarthCameraBinding
import com.google.android.material.card.MaterialCardView
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import clicks.ActivityClickListener

import app.ui.PageChangeListener
import locale.LocaleHelper
import app.ui.GeneratedComponentBaseActivity
import app.ui.TabClickListener
import app.ui.TabsPagerAdapter

class EarthCameraActivity : GeneratedComponentBaseActivity(0) {

    /**
     * Assigned in onCreate only after all views are verified; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEarthCameraBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_earth_camera, null, false)
        // Each lookup below first stores its ID in missingId, so when a check fails the throw at
        // the end reports, for example, R.id.places if places is the first absent view while all
        // earlier ones were found.
        var missingId = R.id.all
        val all = ViewBindings.findChildViewById<View>(view, R.id.all) as TextView?
        if (all != null) {
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<View>(view, R.id.back) as ImageView?
            if (back != null) {
                missingId = R.id.countries
                val countries = ViewBindings.findChildViewById<View>(view, R.id.countries) as MaterialCardView?
                if (countries != null) {
                    missingId = R.id.countryTxt
                    val countryTxt = ViewBindings.findChildViewById<View>(view, R.id.countryTxt) as TextView?
                    if (countryTxt != null) {
                        missingId = R.id.favorites
                        val favorites = ViewBindings.findChildViewById<View>(view, R.id.favorites) as MaterialCardView?
                        if (favorites != null) {
                            missingId = R.id.favoritesTxt
                            val favoritesTxt = ViewBindings.findChildViewById<View>(view, R.id.favoritesTxt) as TextView?
                            if (favoritesTxt != null) {
                                missingId = R.id.header
                                val header = ViewBindings.findChildViewById<View>(view, R.id.header) as ConstraintLayout?
                                if (header != null) {
                                    missingId = R.id.places
                                    val places = ViewBindings.findChildViewById<View>(view, R.id.places) as MaterialCardView?
                                    if (places != null) {
                                        missingId = R.id.placesTxt
                                        val placesTxt = ViewBindings.findChildViewById<View>(view, R.id.placesTxt) as TextView?
                                        if (placesTxt != null) {
                                            missingId = R.id.regions
                                            val regions = ViewBindings.findChildViewById<View>(view, R.id.regions) as MaterialCardView?
                                            if (regions != null) {
                                                missingId = R.id.regionsTxt
                                                val regionsTxt = ViewBindings.findChildViewById<View>(view, R.id.regionsTxt) as TextView?
                                                if (regionsTxt != null) {
                                                    missingId = R.id.tabsLayout
                                                    val tabsLayout = ViewBindings.findChildViewById<View>(view, R.id.tabsLayout) as ConstraintLayout?
                                                    if (tabsLayout != null) {
                                                        missingId = R.id.viewPager
                                                        val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager2?
                                                        if (viewPager != null) {
                                                            missingId = R.id.webcams
                                                            val webcams = ViewBindings.findChildViewById<View>(view, R.id.webcams) as MaterialCardView?
                                                            if (webcams != null) {
                                                                // The cast assumes the layout root is a
                                                                // ConstraintLayout; any other root would throw
                                                                // ClassCastException here.
                                                                val root = view as ConstraintLayout
                                                                binding = ActivityEarthCameraBinding.bind(root)
                                                                setContentView(root)

                                                                // Passing the activity's fragment manager and
                                                                // lifecycle ties the pager's pages to this activity.
                                                                val pagerAdapter = TabsPagerAdapter(supportFragmentManager, lifecycle)
                                                                // An offscreen limit of 5 keeps up to five pages on
                                                                // each side of the current one alive; with the tab
                                                                // indices 0 to 4 used here, any page is at most four
                                                                // away, so pages are kept rather than rebuilt when
                                                                // switching tabs.
                                                                binding.viewPager.offscreenPageLimit = 5
                                                                binding.viewPager.adapter = pagerAdapter
                                                                // The webcams card starts highlighted because the
                                                                // pager opens on page 0, the same index its
                                                                // TabClickListener carries.
                                                                binding.webcams.setBackgroundResource(R.drawable.blue_stroke_bg)
                                                                val pageChangeListener = PageChangeListener(binding, this)
                                                                binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
                                                                // Swiping is disabled, so page changes come only
                                                                // from the tab clicks or from code.
                                                                binding.viewPager.isUserInputEnabled = false

                                                                // Each card passes its index, 0 for webcams up to 4
                                                                // for favorites, along with the binding.
                                                                binding.webcams.setOnClickListener(TabClickListener(this, binding, 0))
                                                                binding.places.setOnClickListener(TabClickListener(this, binding, 1))
                                                                binding.countries.setOnClickListener(TabClickListener(this, binding, 2))
                                                                binding.regions.setOnClickListener(TabClickListener(this, binding, 3))
                                                                binding.favorites.setOnClickListener(TabClickListener(this, binding, 4))

                                                                // Back uses ActivityClickListener with the value 4,
                                                                // where BrowserActivity's menu uses 3.
                                                                binding.back.setOnClickListener(ActivityClickListener(4, this))
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed; getResourceName turns the stored ID
        // into its full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Runs before onCreate, so resources and strings inflated later already reflect the stored
     * language code.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, AppPreferences.languageCode))
    }
}
