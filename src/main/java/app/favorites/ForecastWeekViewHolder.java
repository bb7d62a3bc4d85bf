/*
 * Wraps a forecast_week_item binding for weekly rows and keeps the parent's Context for Glide;
 * ForecastAdapter returns it for every view type other than 0.
 */
package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.databinding.ForecastWeekItemBinding;

public final class ForecastWeekViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final ForecastWeekItemBinding binding;

    public ForecastWeekViewHolder(Context context, ForecastWeekItemBinding forecastBinding) {
        super(forecastBinding.getRoot());
        this.context = context;
        this.binding = forecastBinding;
    }
}
