package app.favorites;

import com.bumptech.glide.f_2;

import java.util.Objects;

import places.PlaceItem;

/**
 * a matches places by name only; b compares whole PlaceItems with equals.
 */
public final class PlaceDiffCallback
extends f_2 {
    @Override
    public final boolean a(Object object, Object object2) {
        PlaceItem oldItem = (PlaceItem) object;
        PlaceItem newItem = (PlaceItem) object2;
        return Objects.equals(oldItem.name, newItem.name);
    }

    @Override
    public final boolean b(Object object, Object object2) {
        return Objects.equals((PlaceItem) object, (PlaceItem) object2);
    }
}
