/*
 * Suspends while collecting the fragment view model's favorites, feeding each emitted value to a
 * FavoritesCollector built with the banner ad.
 */
package app.ui.fragments

import collectors.FavoritesCollector
import com.facebook.ads.NativeBannerAd

class FavWebCamsCollector(
    private val fragment: FavoritesFragment,
    private val nativeBannerAd: NativeBannerAd
) {
    suspend fun invoke() {
        fragment.viewModel.favorites.collect(FavoritesCollector(fragment, 1, nativeBannerAd))
    }
}
