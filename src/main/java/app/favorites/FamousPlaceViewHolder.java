package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.r1_2;

import placebinding.PlaceFilterBinding;

/**
 * Holds the context used to launch street view and the bound place views.
 */
public final class FamousPlaceViewHolder
extends r1_2 {
    public final Context context;
    public final PlaceFilterBinding binding;

    public FamousPlaceViewHolder(Context context, PlaceFilterBinding binding) {
        super(binding.root);
        this.context = context;
        this.binding = binding;
    }
}
