/*
 * Turns a rating-dialog button into an outside intent: the store page for this package, or a mail
 * draft whose subject names the package.
 */
package listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

/** Rating dialog actions: 0 rate (the app's store page), 1 feedback (a mail to write). */
class DialogActionListener(private val dialog: Dialog, private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog closes first, so it is gone even when no app can take the intent.
        dialog.dismiss()
        val intent = if (kind == 0) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.packageName)
        }
        // startActivity throws when no app handles the intent; the error is only logged, and the
        // user stays on the current screen.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Log.d("SettingActivity", "${e.message}")
        }
    }
}
