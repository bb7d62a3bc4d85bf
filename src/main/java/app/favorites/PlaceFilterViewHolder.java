package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.r1_2;

import layoutbinding.PlaceFilterBinding;

/**
 * Holds a webcams_filters row; FilterAdapter uses it for both "place" and "country" items, while
 * continents get ContinentViewHolder.
 */
public final class PlaceFilterViewHolder extends r1_2 {

    public static final int DEFAULT_STATE = 0;

    public final FilterAdapter adapter;

    public final PlaceFilterBinding binding;

    public final Context context;

    public PlaceFilterViewHolder(FilterAdapter filterAdapter, PlaceFilterBinding placeFilterBinding, Context context) {
        super(placeFilterBinding.root);
        this.adapter = filterAdapter;
        this.binding = placeFilterBinding;
        this.context = context;
    }
}
