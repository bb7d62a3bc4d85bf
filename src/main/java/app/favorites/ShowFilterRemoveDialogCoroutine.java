/*
 * Builds and shows the remove-favorite confirmation for a row on the filter activity. The cancel
 * button only dismisses. The remove button hands the dialog, activity, row and webcam to
 * RemoveFavoriteClickListener. The button colors are set after show().
 */
package app.favorites;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

public final class ShowFilterRemoveDialogCoroutine {
    public final WebcamsFilterActivity activity;
    public final WebcamViewHolder viewHolder;
    public final Webcam webcam;

    public ShowFilterRemoveDialogCoroutine(WebcamsFilterActivity webcamsFilterActivity, WebcamViewHolder webcamViewHolder, Webcam webcam) {
        this.activity = webcamsFilterActivity;
        this.viewHolder = webcamViewHolder;
        this.webcam = webcam;
    }

    public final Object invoke() {
        Context context = this.activity;
        AlertDialog alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth).create();
        WebcamViewHolder webcamViewHolder = this.viewHolder;
        Webcam webcam = this.webcam;
        alertDialog.setTitle(context.getString(R.string.remove_favorite));
        String string = context.getString(R.string.are_you_sure_to_remove);
        alertDialog.setMessage(string);
        // Mode 2 falls to DismissDialogListener's default branch, which just dismisses.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DismissDialogListener(2));
        // Mode 1 makes RemoveFavoriteClickListener cast its owner to WebcamsFilterActivity.
        // Passing context works because it holds this.activity.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.remove), new RemoveFavoriteClickListener(alertDialog, context, webcamViewHolder, webcam, 1));
        // Touching outside does not dismiss, so the dialog ends through a button or back.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The buttons exist only once the dialog is shown, so the color changes must follow
        // show().
        TextView positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.blue));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.textColor));
        return kotlin.Unit.INSTANCE;
    }

}
