/*
 * Handles a tap on a favourites row by passing the stored FavoriteWebcam to the row's view holder.
 * Its openWebcam then starts WebcamViewActivity with the webcam's details as extras.
 */
package app.favorites;

import android.view.View;

import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

/**
 * Opens a FavoriteWebcam through its view holder.
 */
public final class FavoriteWebcamClickListener
implements View.OnClickListener {
    /**
     * Only 0 has its own case; any other value falls to default.
     */
    public final int mode;
    public final FavoriteWebcamViewHolder viewHolder;
    public final FavoriteWebcam webcam;

    /**
     * The webcam is fixed when the listener is created, not read from the holder at click time.
     */
    public FavoriteWebcamClickListener(FavoriteWebcamViewHolder webcamViewHolder, FavoriteWebcam favoriteWebcam, int mode) {
        this.mode = mode;
        this.viewHolder = webcamViewHolder;
        this.webcam = favoriteWebcam;
    }

    @Override
    public final void onClick(View view) {
        FavoriteWebcam favoriteWebcam = this.webcam;
        FavoriteWebcamViewHolder webcamViewHolder = this.viewHolder;
        // Both modes open the same webcam, so mode does not change the outcome.
        switch (this.mode) {
            case 0:
                webcamViewHolder.openWebcam(favoriteWebcam);
                return;
            default:
                webcamViewHolder.openWebcam(favoriteWebcam);
                return;
        }
    }
}
