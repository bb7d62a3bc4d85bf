package app.ui

import androidx.viewpager2.widget.ViewPager2
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.activities.EarthCameraActivity
import com.sellerel.android.webcamapplication.databinding.ActivityEarthCameraBinding

/**
 * Marks the card of the page the earth cameras pager shows (cards in page order: webcams, places,
 * countries, regions, favourites) with the blue stroke, and unmarks the others.
 */
class PageChangeListener(val binding: ActivityEarthCameraBinding, val activity: EarthCameraActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val cards = listOf(binding.webcams, binding.places, binding.countries, binding.regions, binding.favorites)
        cards.forEachIndexed { index, card ->
            card.setBackgroundResource(if (index == position) R.drawable.blue_stroke_bg else 0)
        }
    }
}
