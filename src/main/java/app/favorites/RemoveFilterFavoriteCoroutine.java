/*
 * Filter-screen counterpart of RemoveFavoriteCoroutine, launched by RemoveFavoriteClickListener in
 * mode 1. It removes the webcam's id through the activity's FavWebcamViewModel.
 */
package app.favorites;

import android.util.Log;

import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel;

public final class RemoveFilterFavoriteCoroutine {
    public final WebcamsFilterActivity activity;
    public final Webcam webcam;

    public RemoveFilterFavoriteCoroutine(WebcamsFilterActivity webcamsFilterActivity, Webcam webcam) {
        this.activity = webcamsFilterActivity;
        this.webcam = webcam;
    }

    public final Object invoke() {
        try {
            this.activity.getFavWebcamViewModel().removeFavorite(this.webcam.getWebcamId());
        } catch (RuntimeException runtimeException) {
            Log.d("exception", "fav view model exception: " + runtimeException);
        }
        return kotlin.Unit.INSTANCE;
    }

}
