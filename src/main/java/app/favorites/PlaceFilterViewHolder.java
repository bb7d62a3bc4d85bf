/*
 * Holds a webcams_filters tile binding with the FilterAdapter that created it and the parent's
 * Context; FilterAdapter uses it for both place and country items and passes the adapter on to
 * ItemClickListener.
 */
package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.databinding.WebcamsFiltersBinding;

public final class PlaceFilterViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_STATE = 0;

    public final FilterAdapter adapter;

    public final WebcamsFiltersBinding binding;

    public final Context context;

    public PlaceFilterViewHolder(FilterAdapter filterAdapter, WebcamsFiltersBinding placeFilterBinding, Context context) {
        super(placeFilterBinding.getRoot());
        this.adapter = filterAdapter;
        this.binding = placeFilterBinding;
        this.context = context;
    }
}
