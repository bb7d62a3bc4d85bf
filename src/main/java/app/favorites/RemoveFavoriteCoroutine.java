/*
 * Removal body launched by RemoveFavoriteClickListener in mode 0. It asks the fragment's
 * FavWebcamViewModel to remove the webcam's id. A RuntimeException is logged under the tag
 * exception and swallowed, so invoke still returns Unit.
 */
package app.favorites;

import android.util.Log;

import app.ui.fragments.WebCamsFragment;

import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel;

public final class RemoveFavoriteCoroutine {
    public final WebCamsFragment fragment;
    public final Webcam webcam;

    public RemoveFavoriteCoroutine(WebCamsFragment webCamsFragment, Webcam webcam) {
        this.fragment = webCamsFragment;
        this.webcam = webcam;
    }

    public final Object invoke() {
        try {
            this.fragment.getFavWebCamsViewModel().removeFavorite(this.webcam.getWebcamId());
        } catch (RuntimeException runtimeException) {
            Log.d("exception", "fav view model exception: " + runtimeException);
        }
        return kotlin.Unit.INSTANCE;
    }

}
