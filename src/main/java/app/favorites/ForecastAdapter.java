/*
 * Shows a forecast list where each ForecastItem is either a day row (weekly false, view type 0) or
 * a week row (weekly true, weekViewType). onCreateViewHolder inflates and checks both layouts on
 * every call, then wraps one of them in a ForecastDayViewHolder or a ForecastWeekViewHolder.
 * onBindViewHolder casts to the holder that the same view type picks and copies the temperature,
 * condition and time text, plus an icon that Glide loads. ForecastDiffCallback matches rows by
 * time.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.R;

import com.sellerel.android.webcamapplication.databinding.ForecastItemBinding;
import com.sellerel.android.webcamapplication.databinding.ForecastWeekItemBinding;
import model.ForecastItem;

public final class ForecastAdapter extends ListAdapter {
    /**
     * Set to 1 in the constructor; onCreateViewHolder picks the week holder for any type other
     * than 0, and onBindViewHolder's week branch tests for this value.
     */
    public final int weekViewType;

    public ForecastAdapter(ForecastDiffCallback forecastDiffCallback) {
        super(forecastDiffCallback);
        this.weekViewType = 1;
    }

    @Override
    public final int getItemViewType(int position) {
        ForecastItem item = (ForecastItem) getItem(position);
        // Only the weekly flag decides the type; e.g. an item with weekly true yields 1.
        if (!item.weekly) {
            return 0;
        }
        return this.weekViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the binding position so the cast below agrees with the holder
        // onCreateViewHolder made for this row.
        int viewType = getItemViewType(holder.getBindingAdapterPosition());
        // getItemViewType only ever returns 0 or 1, so the empty fallback branch binds nothing.
        if (viewType != 0) {
            if (viewType == this.weekViewType) {
                // The week and day branches bind the same four views and differ only in their
                // binding class and holder type.
                ForecastWeekViewHolder forecastWeekViewHolder = (ForecastWeekViewHolder) holder;
                ForecastItem item = (ForecastItem) getItem(forecastWeekViewHolder.getBindingAdapterPosition());
                ForecastWeekItemBinding weekBinding = forecastWeekViewHolder.binding;
                weekBinding.temperature.setText(item.temperature);
                weekBinding.condition.setText(item.condition);
                weekBinding.time.setText(item.time);
                // Glide loads item.iconUrl into icWeather using the parent's context, which the
                // holder stored when it was created.
                com.bumptech.glide.Glide.with(forecastWeekViewHolder.context).load(item.iconUrl).into(weekBinding.icWeather);
                return;
            }
            return;
        }
        ForecastDayViewHolder forecastDayViewHolder = (ForecastDayViewHolder) holder;
        ForecastItem item2 = (ForecastItem) getItem(forecastDayViewHolder.getBindingAdapterPosition());
        ForecastItemBinding dayBinding = forecastDayViewHolder.binding;
        dayBinding.temperature.setText(item2.temperature);
        dayBinding.condition.setText(item2.condition);
        dayBinding.time.setText(item2.time);
        com.bumptech.glide.Glide.with(forecastDayViewHolder.context).load(item2.iconUrl).into(dayBinding.icWeather);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(recyclerView.getContext());
        // Both layouts are inflated; the view type decides which holder is returned.
        View view = layoutInflater.inflate(R.layout.forecast_item, recyclerView, false);
        // missingId is moved before each lookup so the exception reports the first required child
        // that is absent, checked in the order condition, icWeather, temperature, time.
        int missingId = R.id.condition;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.condition);
        if (textView != null) {
            missingId = R.id.icWeather;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icWeather);
            if (imageView != null) {
                missingId = R.id.temperature;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temperature);
                if (textView2 != null) {
                    missingId = R.id.time;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.time);
                    if (textView3 != null) {
                        // The day binding is made before the week layout is even inflated, so a
                        // week layout missing a child throws for day rows as well.
                        ForecastItemBinding forecastBinding = ForecastItemBinding.bind(view);
                        View view2 = layoutInflater.inflate(R.layout.forecast_week_item, recyclerView, false);
                        // The same four-child check, in the same order, is run against
                        // forecast_week_item.
                        int missingId2 = R.id.condition;
                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.condition);
                        if (textView4 != null) {
                            missingId2 = R.id.icWeather;
                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.icWeather);
                            if (imageView2 != null) {
                                missingId2 = R.id.temperature;
                                TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.temperature);
                                if (textView5 != null) {
                                    missingId2 = R.id.time;
                                    TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.time);
                                    if (textView6 != null) {
                                        ForecastWeekItemBinding forecastBinding2 = ForecastWeekItemBinding.bind(view2);
                                        // Any view type other than 0 gets the weekly holder, which
                                        // matches getItemViewType returning only 0 or 1.
                                        if (viewType == 0) {
                                            Context context = recyclerView.getContext();
                                            return new ForecastDayViewHolder(context, forecastBinding);
                                        }
                                        Context context2 = recyclerView.getContext();
                                        return new ForecastWeekViewHolder(context2, forecastBinding2);
                                    }
                                }
                            }
                        }
                        // Thrown when the week layout lacks a child; e.g. if only time is absent,
                        // missingId2 ends as R.id.time.
                        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId2)));
                    }
                }
            }
        }
        // Thrown for the day layout, in which case the week layout is never inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
