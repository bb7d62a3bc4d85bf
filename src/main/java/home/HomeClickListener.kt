package home

import android.view.View
import android.widget.TextView
import com.sellerel.android.webcamapplication.activities.HomeActivity
import ui.HomeBinding

/**
 * Clicks of the home bottom card: a tab switches to its fragment; the tab action button (kind 0)
 * hides the bottom card, or shows it again when it is hidden.
 */
class HomeClickListener private constructor(
    private val activity: HomeActivity,
    private val tab: TextView?,
    private val kind: Int,
    private val binding: HomeBinding?
) : View.OnClickListener {

    constructor(tab: TextView, activity: HomeActivity) : this(activity, tab, -1, null)
    constructor(activity: HomeActivity, kind: Int, binding: HomeBinding) : this(activity, null, kind, binding)

    override fun onClick(v: View) {
        if (tab != null) {
            activity.selectTab(tab)
        } else {
            activity.hideBottomCard(binding!!.bottomCard.visibility == View.VISIBLE)
        }
    }
}
