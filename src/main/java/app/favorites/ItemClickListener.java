/*
 * Dispatches a tap by mode. Mode 0 treats item, adapter and holder as a Webcam, WebcamsAdapter and
 * WebcamViewHolder, and launches the favourite toggle. Any other mode treats item and adapter as a
 * FilterCamModel and FilterAdapter. The fields are untyped, so a mode that does not match the
 * objects passed throws ClassCastException only at click time.
 */
package app.favorites;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import adconfig.AdConfigProvider;
import adunits.AdUnitIds;

import app.ui.fragments.WebCamsFragment;

import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;
import com.sellerel.android.webcamapplication.preferences.Constants;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import models.FilterCamModel;

/**
 * Taps on list rows. Mode 0 is a webcam row's star: it toggles the webcam's favourite state on the
 * host the adapter is attached to (the webcams fragment or the filter screen). Modes 1 (continent
 * tiles) and 2 (place and country tiles) keep the tile's filter and open the filter screen after
 * the interstitial gate.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public ItemClickListener(Object item, Object adapter, RecyclerView.ViewHolder holder, int mode) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            Webcam webcam = (Webcam) item;
            WebcamsAdapter webcamsAdapter = (WebcamsAdapter) adapter;
            WebcamViewHolder webcamViewHolder = (WebcamViewHolder) holder;
            String live = webcam.getPlayer().getLive();
            // With no live stream, the live URL falls back to the day URL. Example: live null and
            // day "d" store "d" as both URLs, so FavoriteWebcamViewHolder later sends isLive
            // false.
            FavoriteWebcam favoriteWebcam = new FavoriteWebcam(0, webcam.getWebcamId(), webcam.getTitle(),
                    webcam.getImages().getCurrent().getPreview(), webcam.getLocation().getCity(),
                    webcam.getLocation().getCountry(), webcam.getLocation().getRegion(),
                    live != null ? live : webcam.getPlayer().getDay(), webcam.getPlayer().getDay(),
                    webcam.getViewCount(), webcam.getLocation().getLatitude(), webcam.getLocation().getLongitude());
            WebCamsFragment fragment = webcamsAdapter.fragment;
            // The fragment host is tried first; the filter activity is used only when the adapter
            // has no fragment. With neither, the tap does nothing.
            if (fragment != null) {
                // Dispatchers.IO keeps the database work off the main thread. The lifecycle scope
                // cancels the job when the host is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> WebcamFavoriteToggleCoroutineKt.WebcamFavoriteToggleCoroutine(fragment, webcam, favoriteWebcam, webcamViewHolder, continuation));
                return;
            }
            WebcamsFilterActivity activity = webcamsAdapter.filterActivity;
            if (activity != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> ActivityFavoriteToggleCoroutineKt.ActivityFavoriteToggleCoroutine(activity, webcam, favoriteWebcam, webcamViewHolder, continuation));
            }
            return;
        }
        FilterCamModel filterCamModel = (FilterCamModel) item;
        Activity activity = ((FilterAdapter) adapter).activity;
        // The filter is stored before the interstitial is requested, so it is already set whenever
        // the callback opens the filter screen.
        Constants.INSTANCE.setMFilterCamModel(filterCamModel);
        AdConfigProvider.INSTANCE.getAdManager().showInterstitialAd(activity, AdUnitIds.interstitialAdUnit, () -> {
            FilterAdapter.openFilter(activity);
            return Unit.INSTANCE;
        });
    }
}
