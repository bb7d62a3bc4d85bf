/*
 * Binds a list of Forecast items to cells inflated from weather_forecast_layout, one cell per item
 * in list order, with the icon loaded by Glide. The adapter holds the list it was given, not a
 * copy, so changes to it appear only after the caller notifies the adapter.
 */
package com.sellerel.android.webcamapplication.weatherforecastclient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.locationweather.Forecast;

import java.util.ArrayList;

/**
 * One cell per 3-hour forecast entry: time, temperature, condition and the condition's icon.
 */
public class WeatherForecastAdapter extends RecyclerView.Adapter<WeatherForecastAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Forecast> forecasts;

    public WeatherForecastAdapter(Context context, ArrayList<Forecast> forecasts) {
        this.context = context;
        this.forecasts = forecasts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached to it, since
        // RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.weather_forecast_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Forecast forecast = forecasts.get(position);
        holder.time.setText(forecast.getTime());
        holder.temperature.setText(forecast.getTemperature());
        holder.condition.setText(forecast.getCondition());
        // Glide with this context ties the load to that context's lifecycle; getIcon must return
        // something Glide can load, such as a URL.
        Glide.with(context).load(forecast.getIcon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return forecasts.size();
    }

    /**
     * Looks up the four views once per cell, so binding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time, temperature, condition;
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.forecast_time);
            temperature = itemView.findViewById(R.id.forecast_temp);
            condition = itemView.findViewById(R.id.forecast_condition);
            icon = itemView.findViewById(R.id.forecast_icon);
        }
    }
}
