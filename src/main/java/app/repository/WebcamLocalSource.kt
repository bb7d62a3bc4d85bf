package app.repository

import com.sellerel.android.webcamapplication.database.FavoriteWebcam
import com.sellerel.android.webcamapplication.database.WebcamDAO
import kotlinx.coroutines.flow.Flow

/**
 * Local side of the favourites: the DAO, and the favourites list newest first, re-emitted on
 * every change to the table.
 */
class WebcamLocalSource(val dao: WebcamDAO) {
    val favorites: Flow<List<FavoriteWebcam>> = dao.getFavoriteWebcams()
}
