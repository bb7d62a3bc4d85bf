/*
 * Removal body that ConfirmRemoveListener launches on Dispatchers.IO: removes the FavoriteWebcam's
 * id through the favorites fragment's view model. Unlike RemoveFavoriteCoroutine, it catches no
 * exception here.
 */
package app.favorites;

import app.ui.fragments.FavoritesFragment;

import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

public final class RemoveFavoriteWebcamCoroutine {
    public final FavoritesFragment fragment;
    public final FavoriteWebcam webcam;

    public RemoveFavoriteWebcamCoroutine(FavoritesFragment favoritesFragment, FavoriteWebcam favoriteWebcam) {
        this.fragment = favoritesFragment;
        this.webcam = favoriteWebcam;
    }

    public final Object invoke() {
        this.fragment.getViewModel().removeFavorite(this.webcam.getWebcamId());
        return kotlin.Unit.INSTANCE;
    }

}
