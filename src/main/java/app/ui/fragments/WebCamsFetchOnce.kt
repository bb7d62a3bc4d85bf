package app.ui.fragments

internal suspend fun WebCamsFragment.webCamsFetchOnce() {
    // Same request as the step variant, with span count sent as text.
    webCamsViewModel.loadWebcam(spanCount.toString())
}
