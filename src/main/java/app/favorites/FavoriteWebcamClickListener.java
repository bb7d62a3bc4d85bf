package app.favorites;

import android.view.View;

import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

/**
 * Opens a FavoriteWebcam through its view holder.
 */
public final class WebcamClickListener
implements View.OnClickListener {
    public final int mode;
    public final WebcamViewHolder viewHolder;
    public final FavoriteWebcam webcam;

    public WebcamClickListener(WebcamViewHolder webcamViewHolder, FavoriteWebcam favoriteWebcam, int mode) {
        this.mode = mode;
        this.viewHolder = webcamViewHolder;
        this.webcam = favoriteWebcam;
    }

    @Override
    public final void onClick(View view) {
        FavoriteWebcam favoriteWebcam = this.webcam;
        WebcamViewHolder webcamViewHolder = this.viewHolder;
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
