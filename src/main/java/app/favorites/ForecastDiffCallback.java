/*
 * Diffs ForecastItem lists for ForecastAdapter: rows count as the same item when their time
 * strings are equal, null-safe, and as unchanged when Objects.equals finds the whole items equal.
 */
package app.favorites;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import model.ForecastItem;

public final class ForecastDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ForecastItem oldItem2 = (ForecastItem) oldItem;
        return Objects.equals(oldItem2.time, ((ForecastItem) newItem).time);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ForecastItem oldItem2 = (ForecastItem) oldItem;
        ForecastItem newItem2 = (ForecastItem) newItem;
        return Objects.equals(oldItem2, newItem2);
    }
}
