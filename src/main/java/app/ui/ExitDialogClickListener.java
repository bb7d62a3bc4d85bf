/*
 * Click handler for a dialog that dismisses the dialog and then finishes the activity, whichever
 * button was pressed, since which is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final LiveStreamingWebActivity activity;

    public ExitDialogClickListener(LiveStreamingWebActivity liveStreamingWebActivity) {
        this.activity = liveStreamingWebActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
