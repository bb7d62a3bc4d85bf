/*
 * DiffUtil callback for the famous-places list.
 */
package app.favorites;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import places.PlaceItem;

/**
 * areItemsTheSame matches places by name only; areContentsTheSame compares whole PlaceItems with equals.
 */
public final class PlaceDiffCallback
extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        PlaceItem oldItem = (PlaceItem) object;
        PlaceItem newItem = (PlaceItem) object2;
        // Two places with equal names but different images count as the same item with changed
        // contents, so the row is rebound in place.
        return Objects.equals(oldItem.name, newItem.name);
    }

    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        return Objects.equals((PlaceItem) object, (PlaceItem) object2);
    }
}
