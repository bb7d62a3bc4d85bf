package app.ui.fragments

import collectors.FavoritesCollector
import com.facebook.ads.NativeBannerAd

class FavWebCamsCollector(
    private val viewModel: FavoritesFragment,
    private val nativeBannerAd: NativeBannerAd
) {
    /**
     * Suspends while favorites is collected; cancel the calling coroutine to stop.
     */
    suspend fun invoke() {
        viewModel.viewModel.favorites.collect(FavoritesCollector(viewModel, 1, nativeBannerAd))
    }
}
