package listeners

import android.app.Activity
import android.view.View

/**
 * The back arrow of a screen (kind tells the screens apart): a tap closes the screen.
 */
class ActivityClickListener(val kind: Int, val activity: Activity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
