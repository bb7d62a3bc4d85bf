package utilities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.sellerel.android.webcamapplication.activities.PremiumActivity
import ui.HomeBinding

/**
 * Views of the home premium dialog: 0 the offer card opens the premium screen; 1 and 2 (the two
 * images) close the dialog and stay on the home screen.
 */
class DialogViewClickListener(
    private val kind: Int,
    private val binding: HomeBinding,
    private val dialog: Dialog,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 0) {
            activity.startActivity(Intent(activity, PremiumActivity::class.java).putExtra("isFromHomeActivity", true))
        }
    }
}
