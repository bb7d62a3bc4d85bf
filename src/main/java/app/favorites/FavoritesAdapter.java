/*
 * Displays stored FavoriteWebcam rows in a RecyclerView, with FavoritesDiffCallback deciding which
 * rows changed when a new list is submitted. onCreateViewHolder inflates a webcam item layout into
 * a FavoriteWebcamViewHolder, and onBindViewHolder fills its title, country, star icon and
 * thumbnail and attaches click listeners to them.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

import app.ui.fragments.FavoritesFragment;
import com.sellerel.android.webcamapplication.databinding.WebcamItemBinding;

/**
 * Lists stored FavoriteWebcam rows; onCreateViewHolder and onBindViewHolder must agree on FavoriteWebcamViewHolder, since onBindViewHolder casts to it.
 */
public final class FavoritesAdapter extends ListAdapter {
    public FavoritesFragment fragment;

    public FavoritesAdapter(FavoritesDiffCallback favoritesDiffCallback) {
        super(favoritesDiffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteWebcamViewHolder webcamViewHolder = (FavoriteWebcamViewHolder) holder;
        FavoriteWebcam favoriteItem = (FavoriteWebcam) getItem(webcamViewHolder.getBindingAdapterPosition());
        // Title, city, country and region are joined with commas, e.g. "Harbor, Split, Croatia,
        // Dalmatia"; a null part shows as the text "null".
        String name = favoriteItem.getTitle() + ", " + favoriteItem.getCity() + ", " + favoriteItem.getCountry()
                + ", " + favoriteItem.getRegion();
        webcamViewHolder.binding.titleText.setText(name);
        // A TextView set to marquee ellipsizing only scrolls its text while selected, so this lets
        // the long joined title scroll if the layout asks for it.
        webcamViewHolder.binding.titleText.setSelected(true);
        webcamViewHolder.binding.countryText.setText(favoriteItem.getCountry());
        webcamViewHolder.binding.favoriteIcon.setImageResource(R.drawable.ic_star_rate);
        // A Glide failure thrown here is only logged, so the text and listeners below still get
        // bound.
        try {
            com.bumptech.glide.Glide.with(webcamViewHolder.context).load(favoriteItem.getImageURL()).into(webcamViewHolder.binding.thumbnailImage);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Thumbnail and title share one listener class and are told apart by the last argument, 0
        // or 1; the star goes to PlaceClickListener with the holder's adapter.
        webcamViewHolder.binding.thumbnailImage.setOnClickListener(new FavoriteWebcamClickListener(webcamViewHolder, favoriteItem, 0));
        webcamViewHolder.binding.titleText.setOnClickListener(new FavoriteWebcamClickListener(webcamViewHolder, favoriteItem, 1));
        webcamViewHolder.binding.favoriteIcon.setOnClickListener(new PlaceClickListener(webcamViewHolder.adapter, 1, favoriteItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        WebcamItemBinding binding = WebcamItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
        Context context = recyclerView.getContext();
        return new FavoriteWebcamViewHolder(this, context, binding);
    }
}
