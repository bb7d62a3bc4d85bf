/*
 * Row holder for the famous-places list. It keeps the inflated FamousPlacesItemBinding, whose root
 * becomes the item view, and the Context that PlaceClickListener uses to start street view.
 */
package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.databinding.FamousPlacesItemBinding;

public final class FamousPlaceViewHolder
extends RecyclerView.ViewHolder {
    public final Context context;
    public final FamousPlacesItemBinding binding;

    public FamousPlaceViewHolder(Context context, FamousPlacesItemBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }
}
