package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchLiveWeather(viewModel: WebCamsViewModel, city: String, appId: String) {
    val repository = viewModel.repository
    // Unlike the four webcam fetches, this flow takes a city; index 4.
    repository.liveWeatherFlow(city, appId).collect(webCamsCollector(viewModel, 4))
}
