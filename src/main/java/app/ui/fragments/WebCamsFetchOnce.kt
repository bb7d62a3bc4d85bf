package app.ui.fragments

internal suspend fun WebCamsFragment.webCamsFetchOnce() {
    // Same request as the step variant, with the offset sent as text.
    webCamsViewModel.loadWebcam(offset.toString())
}
