/*
 * Reads the favorite state for one webcam on the IO dispatcher and draws it on the main thread. A
 * RuntimeException from the check counts as not favorite, so the row is still drawn.
 */
package app.favorites

import app.ui.fragments.WebCamsFragment
import com.sellerel.android.webcamapplication.data.Webcam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoriteStateCheckCoroutine(
    webcamViewHolder: WebcamViewHolder,
    webcam: Webcam,
    fragment: WebCamsFragment
) {
    val isFavorite = try {
        withContext(Dispatchers.IO) {
            FavoriteCheckTask(fragment, webcam)
        }
    } catch (e: RuntimeException) {
        false
    }

    withContext(Dispatchers.Main) {
        ShowStateFavoriteCoroutine(
            isFavorite,
            webcamViewHolder
        )
    }
}
