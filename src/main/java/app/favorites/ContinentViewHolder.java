package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.r1_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder for continent tiles; binding.D is the image and binding.E the name, as FilterAdapter uses
 * them.
 */
public final class ContinentViewHolder extends r1_2 {

    public static final int DEFAULT_STATE = 0;

    public final FilterAdapter adapter;

    public final com.google.android.gms.internal.measurement.c_2 binding;

    public final Context context;

    public ContinentViewHolder(FilterAdapter filterAdapter, com.google.android.gms.internal.measurement.c_2 binding, Context context) {
        super((MaterialCardView) binding.C);
        this.adapter = filterAdapter;
        this.binding = binding;
        this.context = context;
    }
}
