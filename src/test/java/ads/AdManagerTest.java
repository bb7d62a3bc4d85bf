/*
 * Robolectric tests of the ad layer when no ad is filled. An interstitial request must still run
 * its continuation on every click and count each click. A failed native banner must be replaced by
 * a banner in its container while the outer container is hidden. The language screen's ad loading
 * must call back once and hide its bottom container.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.sellerel.android.webcamapplication.preferences.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import adconfig.AdConfigProvider;
import adunits.AdUnitIds;
import kotlin.Unit;

/** The ad layer with every ad service answering "no fill": the screens go on without ads. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void everyClickGoesStraightOnWhenNoInterstitialFills() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdManager adManager = AdConfigProvider.getAdManager();
        AtomicInteger dismissed = new AtomicInteger();
        // The preload: Audience Network answers no fill, and so does the AdMob fallback it loads.
        AdConfigProvider.getInstance().loadAd(activity, AdUnitIds.interstitialPlacementId, AdUnitIds.interstitialFallbackUnitId, () -> {
            // Counts dismissals. With nothing loaded, no ad is shown or dismissed, so this count
            // must stay 0.
            dismissed.incrementAndGet();
            return Unit.INSTANCE;
        });
        // Runs the queued main-looper work, so the failed loads have finished before the clicks
        // begin.
        shadowOf(Looper.getMainLooper()).idle();

        // Resets the click counter, so the count checked after the loop is exactly the three
        // clicks made here.
        Constants.INSTANCE.setCountClick(0);
        AtomicInteger wentOn = new AtomicInteger();
        // With no ad loaded, each click must call its continuation once, so after click n the
        // continuation count is n.
        for (int click = 1; click <= 3; click++) {
            adManager.showInterstitialAd(activity, AdUnitIds.interstitialAdUnit, () -> {
                wentOn.incrementAndGet();
                return Unit.INSTANCE;
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(click, wentOn.get());
        }
        // Each showInterstitialAd call adds one to the counter even though no ad is shown: 0 + 3 =
        // 3.
        assertEquals(3, Constants.INSTANCE.getCountClick());
        assertEquals(0, dismissed.get());
        // Nothing was shown, so the shown flag stays false and no AdMob interstitial is held.
        assertFalse(AdManager.interstitialShown);
        assertNull(adManager.adMobInterstitialAd);
    }

    @Test
    public void nativeBannerWithoutFillFallsBackToABannerAndHidesItsContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // adContainer is expected to receive the fallback banner; adsContainer is the outer view
        // expected to be hidden once every ad fails.
        FrameLayout adContainer = new FrameLayout(activity);
        FrameLayout adsContainer = new FrameLayout(activity);
        NativeAdLayout adLayout = new NativeAdLayout(activity);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, AdUnitIds.nativeBannerAdUnitId);

        AdConfigProvider.getAdManager().loadNativeBannerAd(activity, activity, nativeBannerAd, adLayout,
                adContainer, adsContainer, AdUnitIds.nativeBannerAdUnitId);
        shadowOf(Looper.getMainLooper()).idle();

        // The native banner failed, so the adaptive banner was added, and it failed too.
        assertEquals(0, adLayout.getChildCount());
        // The fallback banner stays as the container's one child even after it fails; only the
        // outer container is hidden.
        assertEquals(1, adContainer.getChildCount());
        assertEquals(View.GONE, adsContainer.getVisibility());
    }

    @Test
    public void languageScreenAdsAnswerTheScreenWithoutFill() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        FrameLayout bottomAdContainer = new FrameLayout(activity);
        AtomicInteger answered = new AtomicInteger();

        // Even with no fill, the callback must run exactly once, so the screen can go on.
        AdManager.loadAds(activity, activity, container, AdUnitIds.selectLanguage, bottomAdContainer, true, () -> {
            answered.incrementAndGet();
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answered.get());
        assertEquals(View.GONE, bottomAdContainer.getVisibility());
    }
}
