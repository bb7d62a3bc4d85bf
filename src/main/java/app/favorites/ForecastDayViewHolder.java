/*
 * Wraps a forecast_item binding for day rows and keeps the parent's Context, which ForecastAdapter
 * hands to Glide when binding; ForecastAdapter creates it for view type 0.
 */
package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.databinding.ForecastItemBinding;

public final class ForecastDayViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final ForecastItemBinding binding;

    public ForecastDayViewHolder(Context context, ForecastItemBinding forecastBinding) {
        super(forecastBinding.getRoot());
        this.context = context;
        this.binding = forecastBinding;
    }
}
