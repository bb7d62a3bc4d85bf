package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.r1_2;

import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;

import app.ui.fragments.WebCamsFragment;
import viewbinding.WebcamItemBinding;

/**
 * Set at most one of filterModel or filterActivity; WebcamViewHolder2 uses filterModel when both
 * are set.
 */
public final class WebcamsAdapter extends j0_2 {
    public WebCamsFragment filterModel;
    public WebcamsFilterActivity filterActivity;

    public WebcamsAdapter(WebcamDiffCallback webcamDiffCallback) {
        super(webcamDiffCallback);
    }

    @Override
    public final void e(r1_2 holder, int position) {
        WebcamViewHolder2 webcamViewHolder = (WebcamViewHolder2) holder;
        // A webcam missing a nested part fails just this row, which then keeps whatever it showed
        // before.
        try {
            Webcam data = (Webcam) k(webcamViewHolder.c());
            webcamViewHolder.bind(data);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final r1_2 f(RecyclerView recyclerView, int viewType) {
        WebcamItemBinding binding = WebcamItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        Context context = recyclerView.getContext();
        return new WebcamViewHolder2(this, context, binding);
    }
}
