/*
 * Shows the added_to_favorites toast on the filter activity and switches the row's favorite icon
 * to ic_star_rate; invoke returns Unit.
 */
package app.favorites;


import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;

public final class AddedFilterToastCoroutine {
    public final WebcamsFilterActivity activity;
    public final WebcamViewHolder viewHolder;

    public AddedFilterToastCoroutine(WebcamsFilterActivity webcamsFilterActivity, WebcamViewHolder webcamViewHolder) {
        this.activity = webcamsFilterActivity;
        this.viewHolder = webcamViewHolder;
    }

    public final Object invoke() {
        WebcamViewHolder webcamViewHolder = this.viewHolder;
        // The text comes from the holder's context, but the toast is shown through the activity.
        String string = webcamViewHolder.context.getString(R.string.added_to_favorites);
        com.sellerel.android.webcamapplication.utils.ToastsKt.showToast(this.activity, string, "success");
        webcamViewHolder.binding.favoriteIcon.setImageResource(R.drawable.ic_star_rate);
        return kotlin.Unit.INSTANCE;
    }

}
