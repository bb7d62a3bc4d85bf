/*
 * Diffs Webcam lists: two rows are the same item when their webcam ids compare equal with ==, and
 * unchanged when Objects.equals finds the whole Webcam objects equal, which lets ListAdapter
 * update rows in place.
 */
package app.favorites;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;
import com.sellerel.android.webcamapplication.data.Webcam;

public final class WebcamDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Webcam oldWebcam = (Webcam) oldItem;
        Webcam newWebcam = (Webcam) newItem;
        return Objects.equals(oldWebcam, newWebcam);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Webcam oldItem2 = (Webcam) oldItem;
        Webcam newItem2 = (Webcam) newItem;
        return oldItem2.getWebcamId() == newItem2.getWebcamId();
    }
}
