package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.fragments.WebCamsFragment
import app.ui.fragments.webCamsFetchStep
import androidx.lifecycle.lifecycleScope
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity
import kotlinx.coroutines.launch

/**
 * Loads the next page of webcams when a list is scrolled to its end: kind 1 for
 * WebcamsFilterActivity, kind 2 for WebCamsFragment. The offset grows by one page of the API
 * (50 webcams); a page is asked for once until it has been shown.
 */
class PagingScrollListener(val kind: Int, val owner: Any) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || recyclerView.canScrollVertically(1)) {
            return
        }
        when (kind) {
            1 -> {
                val activity = owner as WebcamsFilterActivity
                if (activity.loaded) return
                activity.loaded = true
                activity.page += PAGE_SIZE
                when (activity.type) {
                    "country" -> activity.webCamsViewModel.loadWebcamsByCountry(activity.page.toString(), activity.webcamFilter)
                    "place" -> activity.webCamsViewModel.loadWebcamsByCategory(activity.page.toString(), activity.webcamFilter)
                    "continent" -> activity.webCamsViewModel.loadWebcamsByContinent(activity.page.toString(), activity.webcamFilter)
                }
            }
            else -> {
                val fragment = owner as WebCamsFragment
                if (fragment.hasLoaded || fragment.shouldReload) return
                fragment.hasLoaded = true
                fragment.offset += PAGE_SIZE
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.webCamsFetchStep() }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
