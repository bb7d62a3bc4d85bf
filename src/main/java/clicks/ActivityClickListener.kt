package clicks

import android.app.Activity
import android.view.View

/**
 * A screen's back arrow (kinds 3 browser, 4 earth cameras, 9 language choice, 10 filtered
 * webcams): closes the screen.
 */
class ActivityClickListener(private val kind: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
