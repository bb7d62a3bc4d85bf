/*
 * Tells ListAdapter how the favorites list changed: two rows are the same item when their webcam
 * ids compare equal with ==, and unchanged when Objects.equals finds the whole FavoriteWebcam
 * objects equal.
 */
package app.favorites;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

public final class FavoritesDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        FavoriteWebcam oldItem2 = (FavoriteWebcam) oldItem;
        return oldItem2.getWebcamId() == ((FavoriteWebcam) newItem).getWebcamId();
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        FavoriteWebcam oldItem2 = (FavoriteWebcam) oldItem;
        FavoriteWebcam newItem2 = (FavoriteWebcam) newItem;
        return Objects.equals(oldItem2, newItem2);
    }
}
