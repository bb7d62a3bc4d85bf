/*
 * Copies each favorites value the repository emits into the view model's favorite webcam list,
 * replacing the previous value.
 */
package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.FavWebcamViewModel

suspend fun loadFavWebcams(viewModel: FavWebcamViewModel) {
    viewModel.repository.favorites.collect { favorites ->
        viewModel._favWebcamList.value = favorites
    }
}
