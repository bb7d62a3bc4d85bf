package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchContinentWebcams(viewModel: WebCamsViewModel, offset: String, continent: String, apiKey: String) {
    val repository = viewModel.repository
    // Passes index 2; returns only once the repository's flow completes.
    repository.continentWebcamsFlow(offset, continent, apiKey).collect(webCamsCollector(viewModel, 2))
}
