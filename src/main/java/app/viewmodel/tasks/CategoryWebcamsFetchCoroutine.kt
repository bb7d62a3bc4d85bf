package app.viewmodel.tasks

import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

// The repository's flow runs on Dispatchers.IO; it is collected here.
suspend fun fetchCategoryWebcams(viewModel: WebCamsViewModel, offset: String, category: String, apiKey: String) {
    val repository = viewModel.repository
    // Passes index 1; each fetch passes its own index, from 0 through 5.
    repository.categoryWebcamsFlow(offset, category, apiKey).collect(webCamsCollector(viewModel, 1))
}
