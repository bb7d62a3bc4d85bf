/*
 * Fragment-side counterpart of AddedFilterToastCoroutine: shows the added_to_favorites toast and
 * switches the row's favorite icon to ic_star_rate.
 */
package app.favorites;


import app.ui.fragments.WebCamsFragment;

import com.sellerel.android.webcamapplication.R;

public final class AddedToFavoritesCoroutine {
    public final WebCamsFragment fragment;
    public final WebcamViewHolder viewHolder;

    public AddedToFavoritesCoroutine(WebCamsFragment webCamsFragment, WebcamViewHolder webcamViewHolder) {
        this.fragment = webCamsFragment;
        this.viewHolder = webcamViewHolder;
    }

    public final Object invoke() {
        androidx.fragment.app.Fragment owner = this.fragment;
        // requireContext() throws IllegalStateException if the fragment is no longer attached, so
        // invoke must run while it is.
        String string = owner.requireContext().getString(R.string.added_to_favorites);
        com.sellerel.android.webcamapplication.utils.ToastsKt.showToast(owner.requireContext(), string, "success");
        this.viewHolder.binding.favoriteIcon.setImageResource(R.drawable.ic_star_rate);
        return kotlin.Unit.INSTANCE;
    }

}
