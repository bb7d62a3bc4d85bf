package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.r1_2;

import com.bumptech.glide.d_2;
import com.sellerel.android.webcamapplication.R;

import java.util.Objects;

import placebinding.PlaceFilterBinding;
import places.PlaceItem;

/**
 * Lists famous places; tapping an image opens street view through PlaceClickListener mode 0.
 */
public final class FamousPlacesAdapter
extends j0_2 {
    public FamousPlacesAdapter(PlaceDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void e(r1_2 holder, int position) {
        FamousPlaceViewHolder famousPlaceViewHolder = (FamousPlaceViewHolder) holder;
        PlaceItem placeItem = (PlaceItem) k(famousPlaceViewHolder.c());
        // A null item fails here with NullPointerException before any view is touched.
        Objects.requireNonNull(placeItem);
        PlaceFilterBinding placeFilterBinding = famousPlaceViewHolder.binding;
        placeFilterBinding.placeImage.setImageResource(placeItem.imageRes);
        placeFilterBinding.placeName.setText(placeItem.name);
        // A new listener is made on each bind, so the click stays tied to the place shown right
        // now.
        PlaceClickListener placeClickListener = new PlaceClickListener(famousPlaceViewHolder, 0, placeItem);
        placeFilterBinding.placeImage.setOnClickListener(placeClickListener);
    }

    @Override
    public final r1_2 f(RecyclerView parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.famous_places_item, parent, false);
        // Id of the child view being looked up, reported if it is missing
        int id = R.id.placeImage;
        ImageView placeImage = (ImageView) d_2.F(view, R.id.placeImage);
        if (placeImage != null) {
            id = R.id.placeName;
            TextView placeName = (TextView) d_2.F(view, R.id.placeName);
            if (placeName != null) {
                // The root of the layout must be a ConstraintLayout, or this cast throws.
                ConstraintLayout layout = (ConstraintLayout) view;
                PlaceFilterBinding placeFilterBinding = new PlaceFilterBinding(layout, placeImage, placeName);
                Context context = parent.getContext();
                return new FamousPlaceViewHolder(context, placeFilterBinding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
