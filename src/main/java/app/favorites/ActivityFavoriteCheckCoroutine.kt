/*
 * Syncs a filter-list row's favorite icon with the database. The DAO lookup runs on the caller's
 * dispatcher, then the add or remove coroutine runs on the main thread. Failures in either step
 * are only logged and show no message to the user.
 */
package app.favorites

import android.util.Log
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity
import com.sellerel.android.webcamapplication.data.Webcam
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityFavoriteCheckCoroutine(
    activity: WebcamsFilterActivity,
    webcamViewHolder: WebcamViewHolder,
    webcam: Webcam
) {
    val isFavorite: Boolean
    try {
        val favViewModel = activity.favWebcamViewModel
        isFavorite = favViewModel.repository.dao.isWebcamFavorite(webcam.webcamId)
    } catch (e: RuntimeException) {
        Log.d("exception", "fav view model exception: $e")
        // Returning here skips the UI update entirely, so the row keeps whatever favorite state it
        // showed before.
        return
    }
    try {
        if (isFavorite) {
            withContext(Dispatchers.Main) {
                ShowStateFavoriteCoroutine(true, webcamViewHolder)
            }
        } else {
            withContext(Dispatchers.Main) {
                ShowStateFavoriteCoroutine(false, webcamViewHolder)
            }
        }
    } catch (e: RuntimeException) {
        Log.d("exception", "fav view model exception: $e")
    }
}
