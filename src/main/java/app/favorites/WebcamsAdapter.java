package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;

import app.ui.fragments.WebCamsFragment;
import com.sellerel.android.webcamapplication.databinding.WebcamItemBinding;

/**
 * Set at most one of fragment or filterActivity; WebcamViewHolder uses fragment when both
 * are set.
 */
public final class WebcamsAdapter extends ListAdapter {
    public WebCamsFragment fragment;
    public WebcamsFilterActivity filterActivity;

    public WebcamsAdapter(WebcamDiffCallback webcamDiffCallback) {
        super(webcamDiffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebcamViewHolder webcamViewHolder = (WebcamViewHolder) holder;
        // A webcam missing a nested part fails just this row, which is then hidden rather than
        // keep the text and taps of the webcam it showed before.
        try {
            Webcam data = (Webcam) getItem(webcamViewHolder.getBindingAdapterPosition());
            webcamViewHolder.itemView.setVisibility(android.view.View.VISIBLE);
            webcamViewHolder.bind(data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            webcamViewHolder.itemView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        WebcamItemBinding binding = WebcamItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
        Context context = recyclerView.getContext();
        return new WebcamViewHolder(this, context, binding);
    }
}
