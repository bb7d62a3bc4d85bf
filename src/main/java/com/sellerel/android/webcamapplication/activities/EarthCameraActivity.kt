package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.s60
import com.google.android.material.card.MaterialCardView
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import listeners.ActivityClickListener
import paging.PageChangeListener
import support.KotlinIntrinsics
import app.ui.GeneratedComponentBaseActivity
import app.ui.TabClickListener
import app.ui.TabsPagerAdapter

class EarthCameraActivity : GeneratedComponentBaseActivity(0) {

    lateinit var binding: s60

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated detached with no parent; setContentView attaches the root below.
        val view: View = layoutInflater.inflate(R.layout.activity_earth_camera, null, false)
        // missingId tracks the ID being checked, so the exception names the first view that came
        // back null.
        var missingId = R.id.all
        val all = d_2.F(view, R.id.all) as TextView?
        if (all != null) {
            missingId = R.id.back
            val back = d_2.F(view, R.id.back) as ImageView?
            if (back != null) {
                missingId = R.id.countries
                val countries = d_2.F(view, R.id.countries) as MaterialCardView?
                if (countries != null) {
                    missingId = R.id.countryTxt
                    val countryTxt = d_2.F(view, R.id.countryTxt) as TextView?
                    if (countryTxt != null) {
                        missingId = R.id.favorites
                        val favorites = d_2.F(view, R.id.favorites) as MaterialCardView?
                        if (favorites != null) {
                            missingId = R.id.favoritesTxt
                            val favoritesTxt = d_2.F(view, R.id.favoritesTxt) as TextView?
                            if (favoritesTxt != null) {
                                missingId = R.id.header
                                val header = d_2.F(view, R.id.header) as ConstraintLayout?
                                if (header != null) {
                                    missingId = R.id.places
                                    val places = d_2.F(view, R.id.places) as MaterialCardView?
                                    if (places != null) {
                                        missingId = R.id.placesTxt
                                        val placesTxt = d_2.F(view, R.id.placesTxt) as TextView?
                                        if (placesTxt != null) {
                                            missingId = R.id.regions
                                            val regions = d_2.F(view, R.id.regions) as MaterialCardView?
                                            if (regions != null) {
                                                missingId = R.id.regionsTxt
                                                val regionsTxt = d_2.F(view, R.id.regionsTxt) as TextView?
                                                if (regionsTxt != null) {
                                                    missingId = R.id.tabsLayout
                                                    val tabsLayout = d_2.F(view, R.id.tabsLayout) as ConstraintLayout?
                                                    if (tabsLayout != null) {
                                                        missingId = R.id.viewPager
                                                        val viewPager = d_2.F(view, R.id.viewPager) as ViewPager2?
                                                        if (viewPager != null) {
                                                            missingId = R.id.webcams
                                                            val webcams = d_2.F(view, R.id.webcams) as MaterialCardView?
                                                            if (webcams != null) {
                                                                // The layout root must be a ConstraintLayout, or
                                                                // this cast throws.
                                                                val root = view as ConstraintLayout
                                                                binding = s60(
                                                                    root, all, back, countries, countryTxt,
                                                                    favorites, favoritesTxt, header, places, placesTxt,
                                                                    regions, regionsTxt, tabsLayout, viewPager, webcams
                                                                )
                                                                // Content is set only after every view was found, so
                                                                // a partial layout is never shown.
                                                                setContentView(root)

                                                                val pagerAdapter = TabsPagerAdapter(supportFragmentManager, lifecycle)
                                                                (binding.n as ViewPager2).offscreenPageLimit = 5
                                                                (binding.n as ViewPager2).adapter = pagerAdapter
                                                                (binding.o as MaterialCardView).setBackgroundResource(R.drawable.blue_stroke_bg)
                                                                // Registered before any click listener is attached,
                                                                // so the callback sees every page change.
                                                                val pageChangeListener = PageChangeListener(binding, this)
                                                                (binding.n as ViewPager2).registerOnPageChangeCallback(pageChangeListener)
                                                                (binding.n as ViewPager2).isUserInputEnabled = false

                                                                (binding.o as MaterialCardView).setOnClickListener(TabClickListener(this, binding, 0))
                                                                (binding.i as MaterialCardView).setOnClickListener(TabClickListener(this, binding, 1))
                                                                (binding.d as MaterialCardView).setOnClickListener(TabClickListener(this, binding, 2))
                                                                (binding.k as MaterialCardView).setOnClickListener(TabClickListener(this, binding, 3))
                                                                (binding.f as MaterialCardView).setOnClickListener(TabClickListener(this, binding, 4))

                                                                (binding.c as ImageView).setOnClickListener(ActivityClickListener(4, this))
                                                                // Only reached when every view was found; otherwise
                                                                // control falls to the throw.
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
        // getResourceName gives the package-qualified entry name of the missing ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    public override fun attachBaseContext(newBase: Context) {
        // The locale is applied before super.attachBaseContext, since the base context cannot be
        // replaced once attached and resources would otherwise keep the device language.
        var context = newBase
        context = KotlinIntrinsics.applyLocale(context, AppPreferences.languageCode)
        super.attachBaseContext(context)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
