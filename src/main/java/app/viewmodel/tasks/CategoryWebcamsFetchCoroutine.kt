package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchWebCamsSecond(viewModel: WebCamsViewModel, url: String, apikey: String, token: String) {
    val repository = viewModel.repository
    // Passes index 1; each fetch passes its own index, from 0 through 5.
    repository.webCamsSecondFlow(url, apikey, token).collect(webCamsCollector(viewModel, 1))
}
