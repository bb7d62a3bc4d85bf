package com.sellerel.android.webcamapplication.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.WebcamLocalSource
import app.viewmodel.tasks.loadFavWebcams
import com.sellerel.android.webcamapplication.database.FavoriteWebcam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The favourites list, kept in step with the `favorites` table for as long as the view model lives.
 */
class FavWebcamViewModel(val repository: WebcamLocalSource, application: Application) : AndroidViewModel(application) {

    val _favWebcamList = MutableStateFlow<List<FavoriteWebcam>>(emptyList())
    val favorites: StateFlow<List<FavoriteWebcam>> = _favWebcamList

    init {
        viewModelScope.launch { loadFavWebcams(this@FavWebcamViewModel) }
    }

    /** Blocking delete of every favourite row of this webcam; callers are already off the main thread. */
    fun removeFavorite(webcamId: Int) {
        repository.dao.deleteWebcam(webcamId)
    }
}
