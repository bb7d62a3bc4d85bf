package home

import android.view.View
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.activities.HomeActivity

/** End of a home animation: hides what slid or faded out (0 top bar, 1 and 3 bottom card, 2 exit-fullscreen button). */
class HomeEndAction(private val activity: HomeActivity, private val kind: Int) : Runnable {
    override fun run() {
        val id = when (kind) {
            0 -> R.id.topBar
            2 -> R.id.exitFullscreenButton
            else -> R.id.bottomCard
        }
        activity.findViewById<View>(id)?.visibility = View.GONE
    }
}
