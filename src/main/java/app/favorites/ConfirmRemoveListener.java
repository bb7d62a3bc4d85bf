/*
 * Positive-button handler for the remove dialog that PlaceClickListener builds on the favorites
 * screen. It keeps the dialog, fragment and FavoriteWebcam it was created with.
 */
package app.favorites;

import android.content.DialogInterface;

import app.ui.fragments.FavoritesFragment;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirms removal on the favorites screen: dismiss, remove through RemoveFavoriteWebcamCoroutine, then
 * show a toast.
 */
public final class ConfirmRemoveListener
implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final FavoritesFragment fragment;
    public final FavoriteWebcam webcam;

    public ConfirmRemoveListener(AlertDialog alertDialog, FavoritesFragment favoritesFragment, FavoriteWebcam favoriteWebcam) {
        this.dialog = alertDialog;
        this.fragment = favoritesFragment;
        this.webcam = favoriteWebcam;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog = this.dialog;
        FavoritesFragment favoritesFragment = this.fragment;
        FavoriteWebcam favoriteWebcam = this.webcam;
        // The dialog is closed before the removal starts.
        dialogInterface.dismiss();
        // The removal runs on Dispatchers.IO in the dialog's lifecycleScope through
        // RemoveFavoriteWebcamCoroutine.invoke. The toast below is shown at once and does not wait
        // for the removal to finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(alertDialog), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveFavoriteWebcamCoroutine(favoritesFragment, favoriteWebcam).invoke());
        String string = favoritesFragment.requireContext().getString(R.string.removed_from_favorites);
        com.sellerel.android.webcamapplication.utils.ToastsKt.showToast(favoritesFragment.requireContext(), string, "success");
    }
}
