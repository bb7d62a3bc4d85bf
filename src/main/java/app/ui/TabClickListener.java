package app.ui;

import android.view.View;

import adconfig.AdConfigProvider;
import adunits.AdUnitIds;

import com.sellerel.android.webcamapplication.databinding.ActivityEarthCameraBinding;
import com.sellerel.android.webcamapplication.activities.EarthCameraActivity;

/**
 * Click listener for one of five tab buttons. Any id outside 0 to 3 falls to the default branch
 * and selects tab 4, the last page of the five-page TabsPagerAdapter.
 */
public final class TabClickListener implements View.OnClickListener {

    public final int id;
    public final EarthCameraActivity activity;
    public final ActivityEarthCameraBinding binding;

    public TabClickListener(EarthCameraActivity activity, ActivityEarthCameraBinding binding, int id) {
        this.id = id;
        this.activity = activity;
        this.binding = binding;
    }

    // Each tab button goes through the interstitial gate (every third click), which then switches
    // the pager to that tab.
    @Override
    public final void onClick(View view) {
        // The page is not changed here. Only the SelectTabAction handed to the AdManager moves the
        // pager, once the interstitial (if one shows) is dismissed.
        switch (id) {
            case 0:
                AdConfigProvider.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit, new SelectTabAction(binding, 0));
                return;
            case 1:
                AdConfigProvider.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit, new SelectTabAction(binding, 1));
                return;
            case 2:
                AdConfigProvider.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit, new SelectTabAction(binding, 2));
                return;
            case 3:
                AdConfigProvider.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit, new SelectTabAction(binding, 3));
                return;
            default:
                AdConfigProvider.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit, new SelectTabAction(binding, 4));
                return;
        }
    }
}
