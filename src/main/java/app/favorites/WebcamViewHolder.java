/*
 * Row holder for WebcamsAdapter. bind fills in the title, country and thumbnail, starts a
 * favourite check in the host's lifecycle scope and wires the click listeners. openDetails packs
 * the webcam into an Intent for WebcamViewActivity. The adapter's fragment is checked before its
 * filterActivity, so the fragment wins if both are set, and no check starts if neither is.
 */
package app.favorites;

import android.content.Context;
import android.content.Intent;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.activities.WebcamViewActivity;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;

import app.ui.fragments.WebCamsFragment;
import com.sellerel.android.webcamapplication.databinding.WebcamItemBinding;

public final class WebcamViewHolder extends RecyclerView.ViewHolder {

    /**
     * Its fragment and filterActivity fields decide which host's scope runs the favourite check.
     * ItemClickListener also receives it.
     */
    public final WebcamsAdapter adapter;

    /**
     * Used by Glide for loading and by openDetails for starting WebcamViewActivity.
     */
    public final Context context;

    public final WebcamItemBinding binding;

    // The favourite check of the webcam this row shows; cancelled when the row is bound again.
    public kotlinx.coroutines.Job favoriteCheck;

    public WebcamViewHolder(WebcamsAdapter webcamsAdapter, Context context, WebcamItemBinding binding) {
        super(binding.getRoot());
        this.adapter = webcamsAdapter;
        this.context = context;
        this.binding = binding;
    }

    public final void bind(final Webcam webcam) {
        // Title Cam, city A, country B and region C give "Cam, A, B, C". A null part appears as
        // the text null.
        String name = webcam.getTitle() + ", " + webcam.getLocation().getCity() + ", " + webcam.getLocation().getCountry()
                + ", " + webcam.getLocation().getRegion();
        this.binding.titleText.setText(name);
        this.binding.titleText.setSelected(true);
        this.binding.countryText.setText(webcam.getLocation().getCountry());
        try {
            // A RuntimeException while loading, for instance from missing image data, is printed
            // and the rest of bind still runs.
            com.bumptech.glide.Glide.with(this.context).load(webcam.getImages().getCurrent().getPreview()).into(this.binding.thumbnailImage);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The favourite check runs in the scope of whichever host the adapter is attached to.
        WebCamsFragment fragment = this.adapter.fragment;
        // Cancelling first keeps a recycled row from receiving the favourite state of the webcam
        // it showed before.
        if (favoriteCheck != null) {
            favoriteCheck.cancel(null);
        }
        if (fragment != null) {
            // The view lifecycle owner's scope cancels the check when the fragment's view is
            // destroyed. No dispatcher is passed, so the scope's main-thread default applies.
            favoriteCheck = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ResumedFavoriteCheckLauncherKt.ResumedFavoriteCheckLauncher(this, webcam, fragment, continuation));
        } else {
            WebcamsFilterActivity activity = this.adapter.filterActivity;
            if (activity != null) {
                // Unlike the fragment path, this one passes Dispatchers.IO explicitly.
                favoriteCheck = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StartedFavoriteCheckLauncherKt.StartedFavoriteCheckLauncher(activity, this, webcam, continuation));
            }
        }
        this.binding.thumbnailImage.setOnClickListener(new WebcamClickListener(this, webcam, 0));
        this.binding.titleText.setOnClickListener(new WebcamClickListener(this, webcam, 1));
        this.binding.favoriteIcon.setOnClickListener(new ItemClickListener(webcam, this.adapter, this, 0));
    }

    public final void openDetails(Webcam webcam) {
        String cityCountry;
        // City and country together come first, then country alone, then city alone. For example,
        // city Oslo with a blank country yields Oslo, and both blank yield Location Unknown.
        if (!(webcam.getLocation().getCity() == null || kotlin.text.StringsKt.isBlank(webcam.getLocation().getCity())) && !(webcam.getLocation().getCountry() == null || kotlin.text.StringsKt.isBlank(webcam.getLocation().getCountry()))) {
            cityCountry = webcam.getLocation().getCity() + ", " + webcam.getLocation().getCountry();
        } else if (!(webcam.getLocation().getCountry() == null || kotlin.text.StringsKt.isBlank(webcam.getLocation().getCountry()))) {
            cityCountry = webcam.getLocation().getCountry();
        } else if (!(webcam.getLocation().getCity() == null || kotlin.text.StringsKt.isBlank(webcam.getLocation().getCity()))) {
            cityCountry = webcam.getLocation().getCity();
        } else {
            cityCountry = "Location Unknown";
        }
        Intent intent = new Intent(this.context, (Class<?>) WebcamViewActivity.class);
        intent.putExtra("thumbnail", webcam.getImages().getCurrent().getPreview());
        intent.putExtra("title", webcam.getTitle());
        intent.putExtra("location", cityCountry);
        // City and region are still sent raw, even when null, alongside the combined location.
        intent.putExtra("city", webcam.getLocation().getCity());
        intent.putExtra("region", webcam.getLocation().getRegion());
        intent.putExtra("views", webcam.getViewCount());
        intent.putExtra("id", webcam.getWebcamId());
        intent.putExtra("url", webcam.getPlayer().getDay());
        intent.putExtra("latitude", webcam.getLocation().getLatitude());
        intent.putExtra("longitude", webcam.getLocation().getLongitude());
        // isLive is true whenever a live player entry exists, whatever its contents.
        intent.putExtra("isLive", webcam.getPlayer().getLive() != null);
        this.context.startActivity(intent);
    }
}
