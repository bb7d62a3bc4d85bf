/*
 * Holds one continent tile's inflated binding together with the FilterAdapter that created it and
 * the parent's Context. FilterAdapter.onCreateViewHolder builds it for rows that are neither place
 * nor country, and onBindViewHolder reads adapter.activity through it to size the image.
 */
package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder for continent tiles; binding.continentImage is the image and binding.continentName the name, as FilterAdapter uses
 * them.
 */
public final class ContinentViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_STATE = 0;

    public final FilterAdapter adapter;

    public final com.sellerel.android.webcamapplication.databinding.ContinentsItemBinding binding;

    public final Context context;

    public ContinentViewHolder(FilterAdapter filterAdapter, com.sellerel.android.webcamapplication.databinding.ContinentsItemBinding binding, Context context) {
        super(binding.getRoot());
        this.adapter = filterAdapter;
        this.binding = binding;
        this.context = context;
    }
}
