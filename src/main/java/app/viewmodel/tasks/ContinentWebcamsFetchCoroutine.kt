package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchWebCamsThird(viewModel: WebCamsViewModel, url: String, apikey: String, token: String) {
    val repository = viewModel.repository
    // Passes index 2; returns only once the repository's flow completes.
    repository.webCamsThirdFlow(url, apikey, token).collect(webCamsCollector(viewModel, 2))
}
