package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.ForecastBinding;

/**
 * Holds a forecast_week_item row, used for forecast items whose weekly flag is true.
 */
public final class ForecastWeekViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final ForecastBinding binding;

    public ForecastWeekViewHolder(Context context, ForecastBinding forecastBinding) {
        super(forecastBinding.root);
        this.context = context;
        this.binding = forecastBinding;
    }
}
