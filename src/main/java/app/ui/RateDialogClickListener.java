/*
 * Handles clicks for an AlertDialog over MainActivity. Kind 0 opens the app's Play Store details
 * page and dismisses the dialog. Kind 1 resets the stored click count and finishes the activity
 * task.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.preferences.Constants;

import androidx.appcompat.app.AlertDialog;


public final class RateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final AlertDialog dialog;

    /**
     * Argument order selects the kind: activity first gives 0 (store page), dialog first gives 1.
     */
    public RateDialogClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.kind = 0;
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    public RateDialogClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        this.kind = 1;
        this.dialog = alertDialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AlertDialog dialog = this.dialog;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                // Example: for package a.b, the URL ends in "?id=a.b".
                String url = "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                dialog.dismiss();
                break;
            default:
                // The count is reset to 0 before finishAffinity closes this activity and those
                // below it in the task that share its affinity.
                Constants.INSTANCE.setCountClick(0);
                dialog.dismiss();
                activity.finishAffinity();
                break;
        }
    }
}
