/*
 * Holds one row of the favourites list and opens the webcam screen for a stored favourite.
 * openWebcam copies the favourite's fields into extras of an intent that starts
 * WebcamViewActivity, so the extra keys here must match the keys that screen reads.
 */
package app.favorites;

import android.content.Context;
import android.content.Intent;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.activities.WebcamViewActivity;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

import java.util.Objects;

import com.sellerel.android.webcamapplication.databinding.WebcamItemBinding;

public final class FavoriteWebcamViewHolder
extends RecyclerView.ViewHolder {
    public static final int DEFAULT;
    public final FavoritesAdapter adapter;
    public final Context context;
    public final WebcamItemBinding binding;

    static {
        DEFAULT = 0;
    }

    /**
     * The row's view is the root of the inflated item binding, which is also kept for later use.
     */
    public FavoriteWebcamViewHolder(FavoritesAdapter favoritesAdapter, Context context, WebcamItemBinding webcamItemBinding) {
        super(webcamItemBinding.getRoot());
        this.adapter = favoritesAdapter;
        this.context = context;
        this.binding = webcamItemBinding;
    }

    /**
     * The location extra joins city and country with a comma: city Oslo and country Norway give
     * "Oslo, Norway", and a null part prints as "null" under Java string concatenation.
     */
    public final void openWebcam(FavoriteWebcam webcam) {
        Context context = this.context;
        Intent intent = new Intent(context, WebcamViewActivity.class);
        String location = webcam.getCity() + ", " + webcam.getCountry();
        intent.putExtra("thumbnail", webcam.getImageURL());
        intent.putExtra("title", webcam.getTitle());
        intent.putExtra("location", location);
        intent.putExtra("city", webcam.getCity());
        intent.putExtra("region", webcam.getRegion());
        intent.putExtra("views", webcam.getViews());
        intent.putExtra("id", webcam.getWebcamId());
        intent.putExtra("url", webcam.getLiveURL());
        intent.putExtra("latitude", webcam.getLatitude());
        intent.putExtra("longitude", webcam.getLongitude());
        // A webcam is live when its live URL differs from its daylight URL
        intent.putExtra("isLive", !Objects.equals(webcam.getLiveURL(), webcam.getDayURL()));
        // The intent starts from the holder's stored context. isLive is false when both URLs are
        // null, since Objects.equals counts two nulls as equal.
        context.startActivity(intent);
    }
}
