package com.sellerel.android.webcamapplication.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.ui.OnBoardingPageListener
import app.ui.OnBoardingPagerAdapter
import app.ui.BackPressCallback
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivityOnBoardingBinding
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.preferences.PreferenceKeys
import locale.wrapContext

class OnBoardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnBoardingBinding

    private val backPressedCallback = BackPressCallback(ONBOARDING_KIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen flag is added before the content view is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // The array order is the page order, so the native ad layout is the third page.
        val layoutsId = arrayOf(R.layout.onboarding_screen_one,R.layout.onboarding_screen_two,
            R.layout.full_screen_native_ad_layout,R.layout.onboarding_screen_three)

        // Set up the ViewPager with the onboarding layouts
        binding.viewpager.adapter = OnBoardingPagerAdapter(layoutsId,this)
        // This is bound after the adapter is set so the indicator can read the page count.
        binding.dotsIndicator.setViewPager(binding.viewpager)
        // Check if the current language is Arabic or Persian
        if (AppPreferences.languageCode == "ar" || AppPreferences.languageCode == "fa") {
            // Mirror the ViewPager
            binding.viewpager.rotationY = 180f
        }
        binding.viewpager.addOnPageChangeListener(OnBoardingPageListener(ONBOARDING_KIND,this))
        binding.skip.setOnClickListener{
            val intent = Intent(this@OnBoardingActivity, PermissionActivity::class.java)
            startActivity(intent)
            AppPreferences.update(PreferenceKeys.IS_FIRST_LAUNCH_KEY,false)
            // finishAffinity also closes activities below this one in the task, so going back from
            // PermissionActivity does not return to onboarding.
            finishAffinity()
        }
    }

    /**
     * This runs before onCreate, so AppPreferences.languageCode must already be readable at this
     * point.
     */
    override fun attachBaseContext(newBase: Context) {
        // Apply the desired language locale based on user preferences
        super.attachBaseContext(newBase.wrapContext(AppPreferences.languageCode))
    }
    companion object {
        const val ONBOARDING_KIND = 0
    }
}
