package app.ui

import android.app.Activity
import android.util.Log
import androidx.viewpager.widget.ViewPager

/** Page changes of the onboarding pager (kind 0: onboarding); logs the page shown. */
class OnBoardingPageListener(private val kind: Int, private val activity: Activity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        Log.d(activity.javaClass.simpleName, "page $position")
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
