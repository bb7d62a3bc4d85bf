package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.ForecastBinding;

/**
 * Holds a forecast_item row, used for forecast items whose weekly flag is false.
 */
public final class ForecastDayViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final ForecastBinding binding;

    public ForecastDayViewHolder(Context context, ForecastBinding forecastBinding) {
        super(forecastBinding.root);
        this.context = context;
        this.binding = forecastBinding;
    }
}
