package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchAllWebcams(viewModel: WebCamsViewModel, offset: String, apiKey: String) {
    val repository = viewModel.repository
    // Unlike the first three fetches, this flow takes no code; index 3.
    repository.allWebcamsFlow(offset, apiKey).collect(webCamsCollector(viewModel, 3))
}
