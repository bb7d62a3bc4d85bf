package app.favorites

import app.ui.fragments.WebCamsFragment
import com.sellerel.android.webcamapplication.data.Webcam

/**
 * Whether the webcam is stored as a favourite (a blocking Room query: call it off the main thread).
 */
fun FavoriteCheckTask(fragment: WebCamsFragment, webcam: Webcam): Boolean =
    fragment.favWebCamsViewModel.repository.dao.isWebcamFavorite(webcam.webcamId)
