/*
 * Builds and shows the remove-favorite confirmation for a row in WebCamsFragment, laid out like
 * the filter-screen dialog. The cancel button only dismisses. The remove button hands the dialog,
 * fragment, row and webcam to RemoveFavoriteClickListener.
 */
package app.favorites;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import app.ui.fragments.WebCamsFragment;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.data.Webcam;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

public final class ShowRemoveFavoriteDialogCoroutine {
    public final WebCamsFragment fragment;
    public final WebcamViewHolder viewHolder;
    public final Webcam webcam;

    /**
     * The parameter order (holder, webcam, fragment) differs from the field order; callers must
     * pass them in this same order.
     */
    public ShowRemoveFavoriteDialogCoroutine(WebcamViewHolder webcamViewHolder, Webcam webcam, WebCamsFragment webCamsFragment) {
        this.fragment = webCamsFragment;
        this.viewHolder = webcamViewHolder;
        this.webcam = webcam;
    }

    public final Object invoke() {
        androidx.fragment.app.Fragment owner = this.fragment;
        // Each requireContext() call throws IllegalStateException if the fragment is detached, so
        // invoke must run while it is attached.
        AlertDialog alertDialog = new AlertDialog.Builder(owner.requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth).create();
        WebcamViewHolder webcamViewHolder = this.viewHolder;
        Webcam webcam = this.webcam;
        alertDialog.setTitle(owner.requireContext().getString(R.string.remove_favorite));
        String string = owner.requireContext().getString(R.string.are_you_sure_to_remove);
        alertDialog.setMessage(string);
        // Mode 1 takes DismissDialogListener's dismiss-only branch.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner.requireContext().getString(R.string.cancel), new DismissDialogListener(1));
        // Mode 0 selects RemoveFavoriteClickListener's WebCamsFragment branch, which casts owner
        // back to WebCamsFragment.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, owner.requireContext().getString(R.string.remove), new RemoveFavoriteClickListener(alertDialog, owner, webcamViewHolder, webcam, 0));
        // Touching outside does not dismiss, so the dialog ends only through a button or back.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // getButton returns the buttons only after show(), which is why the coloring follows it.
        TextView positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Context context = owner.requireContext();
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.blue));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.textColor));
        return kotlin.Unit.INSTANCE;
    }

}
