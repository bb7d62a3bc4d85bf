/*
 * Shows the languages the app offers as a vertical list, highlights the one saved in preferences
 * and loads ads for the screen. The saved language code is applied to the base context before
 * onCreate runs, so the list labels are already in that language. The isFromMainActivity extra
 * chooses whether the back button shows, which ad unit loads and how the continue button behaves.
 * The list is filled first, then the saved index marks one row as selected, then click handlers
 * are set and ads load.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.BackPressCallback
import app.ui.LanguageContinueListener

import app.task.MultiTask

import ads.AdManager

import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivitySelectLanguageBinding
import com.sellerel.android.webcamapplication.preferences.AppPreferences

import language.LanguageAdapter
import language.LanguageItem
import language.LanguageDiffCallback

import androidx.appcompat.app.AppCompatActivity

import adunits.AdUnitIds

import adconfig.AdConfigProvider

import locale.LocaleHelper

import listeners.InsetsListener

import clicks.ActivityClickListener

class SelectLanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySelectLanguageBinding
    /**
     * Built when the activity is constructed and registered with the back dispatcher in onCreate.
     */
    private val onBackPressedCallback = BackPressCallback(1);

    /**
     * attachBaseContext runs before onCreate, so every getString call below resolves against the
     * locale built from AppPreferences.languageCode.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleHelper.applyLocale(
        newBase,
        AppPreferences.languageCode
    ))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root,
            InsetsListener(9)
        )
        onBackPressedDispatcher.addCallback(
            onBackPressedCallback
        )
        // A missing extra gives false, which hides the back button and uses the default ad unit.
        val isFromMainActivity = intent.getBooleanExtra("isFromMainActivity", false)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val  langSelector = LanguageDiffCallback()
        val adapter = LanguageAdapter(this,  langSelector)


        binding.languagesRV.layoutManager = layoutManager
        binding.languagesRV.adapter = adapter

        // The order matters because AppPreferences.selected is read as a position in this list: a
        // saved value of 2 marks Arabic, and inserting or reordering entries would move the saved
        // choice to another language. "in" is the older Java locale code for Indonesian.
        val languages = listOf(
            LanguageItem(R.drawable.flag_english, getString(R.string.english), "en"),
            LanguageItem(R.drawable.flag_south_africa, getString(R.string.afrikaans), "af"),
            LanguageItem(R.drawable.flag_saudi_arabia, getString(R.string.arabic), "ar"),
            LanguageItem(R.drawable.flag_china, getString(R.string.chinese), "zh"),
            LanguageItem(R.drawable.flag_czech_republic, getString(R.string.czech), "cs"),
            LanguageItem(R.drawable.flag_netherlands, getString(R.string.dutch), "nl"),
            LanguageItem(R.drawable.fi, getString(R.string.finnish), "fi"),
            LanguageItem(R.drawable.flag_france, getString(R.string.french), "fr"),
            LanguageItem(R.drawable.flag_germany, getString(R.string.german), "de"),
            LanguageItem(R.drawable.flag_greece, getString(R.string.greek), "el"),
            LanguageItem(R.drawable.flag_india, getString(R.string.hindi), "hi"),
            LanguageItem(R.drawable.flag_indonesia, getString(R.string.indonesian), "in"),
            LanguageItem(R.drawable.flag_italy, getString(R.string.italian), "it"),
            LanguageItem(R.drawable.flag_japan, getString(R.string.japanese), "ja"),
            LanguageItem(R.drawable.flag_korea, getString(R.string.korean), "ko"),
            LanguageItem(R.drawable.my, getString(R.string.malay), "ms"),
            LanguageItem(R.drawable.flag_norway, getString(R.string.norwegian), "no"),
            LanguageItem(R.drawable.flag_iran, getString(R.string.persian), "fa"),
            LanguageItem(R.drawable.pl, getString(R.string.polish), "pl"),
            LanguageItem(R.drawable.flag_portugal, getString(R.string.portuguese), "pt"),
            LanguageItem(R.drawable.flag_russia, getString(R.string.russian), "ru"),
            LanguageItem(R.drawable.flag_spain, getString(R.string.spanish), "es"),
            LanguageItem(R.drawable.flag_thailand, getString(R.string.thai), "th"),
            LanguageItem(R.drawable.flag_turkey, getString(R.string.turkish), "tr"),
            LanguageItem(R.drawable.flag_vietnam, getString(R.string.vietnamese), "vi")
        )


        // The list is submitted before the selection loop because that loop walks
        // adapter.currentList.
        adapter.submitList(languages)


        // Mark the item at the saved index as the selected language
        adapter.currentList.forEachIndexed { index, item ->
            item.isSelected = index == AppPreferences.selected
        }

        // isSelected is changed in place on existing items, so a diff sees no change; this refresh
        // redraws all 25 rows, indices 0 to 24.
        adapter.notifyItemRangeChanged(0, adapter.currentList.size)

        // The back button is shown only when this screen was opened from the main activity.
        binding.back.visibility = if (isFromMainActivity) View.VISIBLE else View.GONE;

        binding.back.setOnClickListener(ActivityClickListener(9, this))
        // The continue listener gets the same entry flag, so it can act differently for each entry
        // point.
        binding.selectLang.setOnClickListener(LanguageContinueListener(isFromMainActivity, this))

        // Each entry point loads its own interstitial ad unit.
        val interAdId = if (isFromMainActivity) AdUnitIds.selectLanguageFromMain else AdUnitIds.selectLanguage
        // The ad config is prepared before loadAds so that the load sees it.
        AdConfigProvider.prepare()
        // Ads fill both the adaptive and bottom containers, and the binding goes to the callback
        // so it can reach the views.
        AdManager.loadAds(
            context = this,
            lifecycleOwner = this,
            container = binding.adaptiveAdContainer,
            adUnitId = interAdId,
            bottomAdContainer = binding.bottomAdContainer,
            enableInterstitial = true,
            callback = MultiTask(4, binding)
        )
    }
}
