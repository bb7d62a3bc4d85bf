/*
 * Handles a favorite tap from the webcam list fragment. It first asks the DAO whether the webcam
 * is stored as a favorite, then either opens the removal dialog or starts the toggle task and
 * shows the added confirmation. The lookup runs on the caller's dispatcher, and only the UI steps
 * are moved to the main thread.
 */
package app.favorites

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ui.fragments.WebCamsFragment
import app.viewmodel.tasks.AddFavoriteTask
import com.sellerel.android.webcamapplication.data.Webcam
import com.sellerel.android.webcamapplication.database.FavoriteWebcam
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel
import com.sellerel.android.webcamapplication.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun WebcamFavoriteToggleCoroutine(
    owner: WebCamsFragment,
    webcam: Webcam,
    favoriteWebcam: FavoriteWebcam,
    webcamViewHolder: WebcamViewHolder,
) {
    // Assigned only inside the try. On any RuntimeException, including a failed view model cast,
    // the function returns, so the branch below always sees a value that was actually read.
    val isFavorite: Boolean
    try {
        val favViewModel = owner.favWebCamsViewModel
        isFavorite = favViewModel.repository.dao.isWebcamFavorite(webcam.webcamId)
    } catch (e: RuntimeException) {
        owner.requireContext().showToast("Something went wrong. Try again!", "warning")
        Log.d("exception", "fav view model exception: $e")
        return
    }

    if (isFavorite) {
        try {
            withContext(Dispatchers.Main) {
                ShowRemoveFavoriteDialogCoroutine(
                    webcamViewHolder,
                    webcam,
                    owner
                ).invoke()
            }
        } catch (e: RuntimeException) {
            owner.requireContext().showToast("Something went wrong. Try again!", "warning")
            Log.d("exception", "fav view model exception: $e")
        }
    } else {
        try {
            val favViewModel = owner.favWebCamsViewModel
            // Launched in the view model's scope and not awaited. The write can outlive the
            // caller, and the confirmation below is shown without waiting for it to finish.
            favViewModel.viewModelScope.launch(Dispatchers.IO) {
                AddFavoriteTask(favViewModel, favoriteWebcam)
            }
            withContext(Dispatchers.Main) {
                AddedToFavoritesCoroutine(owner, webcamViewHolder).invoke()
            }
        } catch (e: RuntimeException) {
            owner.requireContext().showToast("Something went wrong. Try again!", "warning")
            Log.d("exception", "fav view model exception: $e")
        }
    }
}
