package utilities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.sellerel.android.webcamapplication.activities.PremiumActivity

/**
 * Buttons of the home premium dialog. The argument order tells them apart: (dialog, activity) is
 * the countdown button, which closes the dialog and leaves the app; (activity, dialog) is the
 * offer button, which closes the dialog and opens the premium screen.
 */
class DialogButtonListener private constructor(
    private val dialog: Dialog,
    private val activity: Activity,
    private val exit: Boolean
) : View.OnClickListener {

    constructor(dialog: Dialog, activity: Activity) : this(dialog, activity, true)
    constructor(activity: Activity, dialog: Dialog) : this(dialog, activity, false)

    override fun onClick(v: View) {
        dialog.dismiss()
        if (exit) {
            activity.finishAffinity()
        } else {
            activity.startActivity(Intent(activity, PremiumActivity::class.java).putExtra("isFromHomeActivity", true))
        }
    }
}
