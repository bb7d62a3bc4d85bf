/*
 * Positive-button handler of the remove-favorite dialogs on the webcam list and the filter screen.
 * It dismisses the dialog, launches the matching removal on Dispatchers.IO in the dialog's
 * lifecycleScope, shows the removed_from_favorites toast and sets the row's icon to
 * ic_clarity_favorite. ShowRemoveFavoriteDialogCoroutine passes mode 0 with a WebCamsFragment;
 * ShowFilterRemoveDialogCoroutine passes mode 1 with the WebcamsFilterActivity.
 */
package app.favorites;

import android.content.DialogInterface;

import app.ui.fragments.WebCamsFragment;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

public final class RemoveFavoriteClickListener
implements DialogInterface.OnClickListener {
    // 0: owner is a WebCamsFragment, otherwise a WebcamsFilterActivity
    public final int mode;
    public final AlertDialog dialog;
    public final Object owner;
    public final WebcamViewHolder viewHolder;
    public final Webcam webcam;

    public RemoveFavoriteClickListener(AlertDialog alertDialog, Object owner, WebcamViewHolder webcamViewHolder, Webcam webcam, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.owner = owner;
        this.viewHolder = webcamViewHolder;
        this.webcam = webcam;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                WebCamsFragment webCamsFragment = (WebCamsFragment) this.owner;
                dialogInterface.dismiss();
                // A missing dialog fails here with NullPointerException before its scope is looked
                // up.
                Objects.requireNonNull(this.dialog);
                // launch returns at once, so the toast and icon change below do not wait for
                // RemoveFavoriteCoroutine. That coroutine only logs its failures.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.dialog), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveFavoriteCoroutine(webCamsFragment, this.webcam).invoke());
                String string = webCamsFragment.requireContext().getString(R.string.removed_from_favorites);
                com.sellerel.android.webcamapplication.utils.ToastsKt.showToast(webCamsFragment.requireContext(), string, "success");
                // The row's icon is reset even though the removal may still be running or may have
                // failed.
                this.viewHolder.binding.favoriteIcon.setImageResource(R.drawable.ic_clarity_favorite);
                return;
            }
            default: {
                WebcamsFilterActivity activity = (WebcamsFilterActivity) this.owner;
                dialogInterface.dismiss();
                Objects.requireNonNull(this.dialog);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.dialog), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveFilterFavoriteCoroutine(activity, this.webcam).invoke());
                // This branch reads the text through the dialog's context where the fragment
                // branch uses requireContext(). Both resolve the same removed_from_favorites
                // string.
                String string = this.dialog.getContext().getString(R.string.removed_from_favorites);
                com.sellerel.android.webcamapplication.utils.ToastsKt.showToast(activity, string, "success");
                this.viewHolder.binding.favoriteIcon.setImageResource(R.drawable.ic_clarity_favorite);
                return;
            }
        }
    }
}
