/*
 * List adapter for famous places, diffed by PlaceDiffCallback. onCreateViewHolder inflates
 * famous_places_item and checks its two child views before binding. onBindViewHolder shows a
 * PlaceItem's image and name and attaches a mode-0 PlaceClickListener to the image.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.R;

import java.util.Objects;

import com.sellerel.android.webcamapplication.databinding.FamousPlacesItemBinding;
import places.PlaceItem;

public final class FamousPlacesAdapter
extends ListAdapter {
    public FamousPlacesAdapter(PlaceDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FamousPlaceViewHolder famousPlaceViewHolder = (FamousPlaceViewHolder) holder;
        // The item is looked up by the holder's current binding-adapter position rather than the
        // position argument. A null item stops binding with NullPointerException.
        PlaceItem placeItem = (PlaceItem) getItem(famousPlaceViewHolder.getBindingAdapterPosition());
        Objects.requireNonNull(placeItem);
        FamousPlacesItemBinding placeBinding = famousPlaceViewHolder.binding;
        placeBinding.placeImage.setImageResource(placeItem.imageRes);
        placeBinding.placeName.setText(placeItem.name);
        // Mode 0 makes the listener treat the holder as a FamousPlaceViewHolder and the item as a
        // PlaceItem.
        PlaceClickListener placeClickListener = new PlaceClickListener(famousPlaceViewHolder, 0, placeItem);
        placeBinding.placeImage.setOnClickListener(placeClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.famous_places_item, parent, false);
        // Id of the child view being looked up, reported if it is missing
        int id = R.id.placeImage;
        ImageView placeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.placeImage);
        if (placeImage != null) {
            id = R.id.placeName;
            TextView placeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.placeName);
            if (placeName != null) {
                // The layout's root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                FamousPlacesItemBinding placeBinding = FamousPlacesItemBinding.bind(layout);
                Context context = parent.getContext();
                return new FamousPlaceViewHolder(context, placeBinding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
