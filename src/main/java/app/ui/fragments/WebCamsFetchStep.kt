package app.ui.fragments

internal suspend fun WebCamsFragment.webCamsFetchStep() {
    // The offset goes in as text, for example 3 becomes "3".
    webCamsViewModel.loadWebcam(offset.toString())
}
