/*
 * Lets ListAdapter diff FilterCamModel lists: rows are the same item when their codes are equal,
 * null-safe through Objects.equals, and unchanged when the whole models are equal. FilterAdapter
 * is constructed with it.
 */
package app.favorites;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import models.FilterCamModel;

public final class FilterDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        FilterCamModel oldItem2 = (FilterCamModel) oldItem;
        FilterCamModel newItem2 = (FilterCamModel) newItem;
        return Objects.equals(oldItem2, newItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        FilterCamModel oldItem2 = (FilterCamModel) oldItem;
        FilterCamModel newItem2 = (FilterCamModel) newItem;
        return Objects.equals(oldItem2.getCode(), newItem2.getCode());
    }
}
