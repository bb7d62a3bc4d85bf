package app.ui

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.activities.BrowserActivity
import com.sellerel.android.webcamapplication.activities.MainActivity
import kotlinx.coroutines.launch

/**
 * The main screen's clicks, by kind: 0 the menu icon opens the drawer; 1 to 4 the cards (live
 * earth cams, earth map, street view, famous places) run LiveEarthCamerasMenuTask to FamousPlacesMenuTask, as the drawer
 * items do; 5 and 6 (HD videos, space videos) name no screen anywhere, so they do nothing;
 * 7 the privacy settings icon opens the privacy popup; 8 the privacy dialog's "see our privacy"
 * opens the privacy policy in the in-app browser.
 */
class MainMenuClickListener(
    private val activity: MainActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.binding.drawerLayout.openDrawer(GravityCompat.START)
            1 -> activity.lifecycleScope.launch { LiveEarthCamerasMenuTask(activity)() }
            2 -> activity.lifecycleScope.launch { EarthMapMenuTask(activity)() }
            3 -> activity.lifecycleScope.launch { StreetViewsMenuTask(activity)() }
            4 -> activity.lifecycleScope.launch { FamousPlacesMenuTask(activity)() }
            7 -> {
                val popup = PopupMenu(activity, view)
                popup.menuInflater.inflate(R.menu.privacy_menu, popup.menu)
                popup.setOnMenuItemClickListener(PrivacyMenuItemListener(activity))
                popup.show()
            }
            8 -> activity.startActivity(
                Intent(activity, BrowserActivity::class.java)
                    .putExtra("privacy_policy_url", PRIVACY_POLICY_URL)
            )
        }
    }

    companion object {
        /** The privacy policy address the older screens open too. */
        const val PRIVACY_POLICY_URL = "https://privacy.example"
    }
}
