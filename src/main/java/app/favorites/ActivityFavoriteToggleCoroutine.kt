/*
 * Handles a favorite tap in the filter activity. The webcam's stored favorite state decides
 * between opening the filter removal dialog and starting the toggle task followed by the added
 * toast. Each RuntimeException, including a failed view model cast, ends in a warning through the
 * activity and a log line, and no later step runs.
 */
package app.favorites

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.viewmodel.tasks.AddFavoriteTask
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity
import com.sellerel.android.webcamapplication.data.Webcam
import com.sellerel.android.webcamapplication.database.FavoriteWebcam
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel
import com.sellerel.android.webcamapplication.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ActivityFavoriteToggleCoroutine(
    activity: WebcamsFilterActivity,
    webcam: Webcam,
    favoriteWebcam: FavoriteWebcam,
    webcamViewHolder: WebcamViewHolder,
) {
    val isFavorite: Boolean
    try {
        val favViewModel = activity.favWebcamViewModel
        // This query is not moved to another dispatcher here, so it runs wherever the calling
        // coroutine runs.
        isFavorite = favViewModel.repository.dao.isWebcamFavorite(webcam.webcamId)
    } catch (e: RuntimeException) {
        activity.showToast("Something went wrong. Try again!", "warning")
        Log.d("exception", "fav view model exception: $e")
        return
    }

    if (isFavorite) {
        try {
            withContext(Dispatchers.Main) {
                ShowFilterRemoveDialogCoroutine(
                    activity,
                    webcamViewHolder,
                    webcam
                ).invoke()
            }
        } catch (e: RuntimeException) {
            activity.showToast("Something went wrong. Try again!", "warning")
            Log.d("exception", "fav view model exception: $e")
        }
    } else {
        try {
            val favViewModel = activity.favWebcamViewModel
            // Fire-and-forget: the toast below appears before the toggle task is known to be done.
            // An exception thrown inside that task does not reach this try block.
            favViewModel.viewModelScope.launch(Dispatchers.IO) {
                AddFavoriteTask(favViewModel, favoriteWebcam)
            }
            withContext(Dispatchers.Main) {
                AddedFilterToastCoroutine(activity, webcamViewHolder).invoke()
            }
        } catch (e: RuntimeException) {
            activity.showToast("Something went wrong. Try again!", "warning")
            Log.d("exception", "fav view model exception: $e")
        }
    }
}
