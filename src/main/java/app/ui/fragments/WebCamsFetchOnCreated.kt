/*
 * Extension on WebCamsFragment that, whenever it reaches CREATED, requests webcams at the current
 * offset, then runs WebCamsObserver on the main thread.
 */
package app.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebCamsFragment.webCamsFetchOnCreated(){
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        webCamsViewModel.loadWebcam(offset.toString())

        withContext(Dispatchers.Main) { WebCamsObserver(this@webCamsFetchOnCreated).invoke() }
    }
}
