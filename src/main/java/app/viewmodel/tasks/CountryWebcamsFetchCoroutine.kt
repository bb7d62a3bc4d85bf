package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchCountryWebcams(viewModel: WebCamsViewModel, offset: String, country: String, apiKey: String) {
    val repository = viewModel.repository
    // Passes index 0; each fetch passes its own index, from 0 through 5.
    repository.countryWebcamsFlow(offset, country, apiKey).collect(webCamsCollector(viewModel, 0))
}
