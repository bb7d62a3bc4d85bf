package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.database.FavoriteWebcam
import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel

/** Stores the webcam as a favourite (blocking; the callers run it on Dispatchers.IO). */
fun AddFavoriteTask(viewModel: FavWebcamViewModel, favoriteWebcam: FavoriteWebcam) {
    viewModel.repository.dao.insertWebcam(favoriteWebcam)
}
