/*
 * Runs the activity's favorite check whenever the activity reaches STARTED, cancels it on stop and
 * restarts it on the next start. It suspends until the activity is destroyed.
 */
package app.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity
import com.sellerel.android.webcamapplication.data.Webcam

suspend fun StartedFavoriteCheckLauncher(
    activity: WebcamsFilterActivity,
    webcamViewHolder: WebcamViewHolder,
    webcam: Webcam
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ActivityFavoriteCheckCoroutine(activity, webcamViewHolder, webcam)
    }
}
