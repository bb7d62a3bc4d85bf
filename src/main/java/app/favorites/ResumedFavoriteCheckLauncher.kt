/*
 * Reruns the favorite state check each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below that state. It suspends until the lifecycle is destroyed.
 */
package app.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.fragments.WebCamsFragment
import com.sellerel.android.webcamapplication.data.Webcam

suspend fun ResumedFavoriteCheckLauncher(
    webcamViewHolder: WebcamViewHolder,
    webcam: Webcam,
    owner: WebCamsFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        FavoriteStateCheckCoroutine(
            webcamViewHolder,
            webcam,
            owner
        )
    }
}
