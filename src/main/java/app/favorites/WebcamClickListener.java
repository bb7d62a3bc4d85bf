/*
 * Click handler for a webcam row's thumbnail (variant 0) and title (variant 1). Both variants run
 * the same steps: they raise the shared click counter in Constants by one, then open
 * WebcamViewActivity through the holder's openDetails.
 */
package app.favorites;

import android.view.View;

import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.preferences.Constants;

public final class WebcamClickListener implements View.OnClickListener {
    public final int variant;
    public final WebcamViewHolder holder;
    public final Webcam webcam;

    public WebcamClickListener(WebcamViewHolder webcamViewHolder, Webcam webcam, int variant) {
        this.variant = variant;
        this.holder = webcamViewHolder;
        this.webcam = webcam;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        Webcam webcam = this.webcam;
        WebcamViewHolder viewHolder = this.holder;
        switch (variant) {
            case 0:
                // The counter is read and written back one higher, so 4 becomes 5 before the
                // details screen opens.
                Constants.INSTANCE.setCountClick(Constants.INSTANCE.getCountClick() + 1);
                viewHolder.openDetails(webcam);
                return;
            default:
                Constants.INSTANCE.setCountClick(Constants.INSTANCE.getCountClick() + 1);
                viewHolder.openDetails(webcam);
                return;
        }
    }
}
