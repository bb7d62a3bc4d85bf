/*
 * Routes the home header's buttons by kind: two start other screens from HomeActivity, and two
 * switch its fullscreen mode on or off.
 */
package home

import android.content.Intent
import android.view.View
import com.sellerel.android.webcamapplication.activities.HomeActivity
import com.sellerel.android.webcamapplication.activities.PremiumActivity
import com.sellerel.android.webcamapplication.activities.SettingActivity

/** Header buttons of the home screen: 0 settings, 1 premium, 2 fullscreen, 3 leave fullscreen. */
class HomeHeaderClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, SettingActivity::class.java))
            // The boolean extra marks this launch as coming from the home screen, unlike the
            // settings screen's upgrade launch, which sends none.
            1 -> activity.startActivity(
                Intent(activity, PremiumActivity::class.java).putExtra("isFromHomeActivity", true)
            )
            // Every kind other than 0, 1 and 2 falls to the else branch and leaves fullscreen, not
            // only kind 3.
            2 -> activity.setFullscreen(true)
            else -> activity.setFullscreen(false)
        }
    }
}
