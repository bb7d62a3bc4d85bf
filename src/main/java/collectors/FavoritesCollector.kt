package collectors

import app.ui.fragments.BannerAdLoader
import app.ui.fragments.ErrorStateUpdater
import app.ui.fragments.FavoritesFragment
import com.facebook.ads.NativeBannerAd
import com.sellerel.android.webcamapplication.database.FavoriteWebcam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Shows each favourites list the view model emits on the favourites fragment (on the main
 * thread): the rows and the banner ad for a list with webcams, the empty state otherwise.
 */
class FavoritesCollector(
    private val fragment: FavoritesFragment,
    private val kind: Int,
    private val nativeBannerAd: NativeBannerAd
) : FlowCollector<List<FavoriteWebcam>> {

    override suspend fun emit(value: List<FavoriteWebcam>) {
        withContext(Dispatchers.Main) {
            if (value.isNotEmpty()) {
                BannerAdLoader(fragment, ArrayList(value), nativeBannerAd).invoke()
            } else {
                ErrorStateUpdater(fragment).invoke()
            }
        }
    }
}
