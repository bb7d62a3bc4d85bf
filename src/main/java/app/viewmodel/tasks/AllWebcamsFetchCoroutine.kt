package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchWebCamsFourth(viewModel: WebCamsViewModel, url: String, apikey: String) {
    val repository = viewModel.repository
    // Unlike the first three fetches, this flow takes no token; index 3.
    repository.webCamsFourthFlow(url, apikey).collect(webCamsCollector(viewModel, 3))
}
