package app.navigation

import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import app.ui.RateDialogClickListener
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.activities.MainActivity

/**
 * Back on the main screen: an open drawer is closed; otherwise the exit dialog asks, and its exit
 * button (RateDialogClickListener's exit kind) resets the click counter and closes the app.
 */
class BackPressedCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val drawerLayout = activity.binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        val dialog = AlertDialog.Builder(activity)
            .setMessage(R.string.hub_exit_message)
            .setPositiveButton(R.string.hub_exit, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(RateDialogClickListener(dialog, activity))
    }
}
