package app.ui.fragments

internal suspend fun WebCamsFragment.webCamsFetchStep() {
    // Span count goes in as text, for example 3 becomes "3".
    webCamsViewModel.loadWebcam(spanCount.toString())
}
