/*
 * Shows filter choices from FilterCamModel items as tiles in two layouts, and starts
 * WebcamsFilterActivity for the current filter. getItemViewType maps each item's filterBy string
 * to 0, countryViewType or continentViewType. onCreateViewHolder and onBindViewHolder both treat 0
 * and countryViewType alike as the place tile and every other type as the continent tile, so the
 * cast in onBindViewHolder matches the holder that was created. The static openFilter reads the
 * shared filter model from Constants.INSTANCE.
 */
package app.favorites;

import java.util.Objects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.preferences.Constants;

import com.sellerel.android.webcamapplication.databinding.WebcamsFiltersBinding;
import com.sellerel.android.webcamapplication.databinding.ContinentsItemBinding;
import models.FilterCamModel;

public final class FilterAdapter extends ListAdapter {
    /**
     * Read in onBindViewHolder through each continent holder; when it is a MainActivity, continent
     * images get a fixed height.
     */
    public Activity activity;
    /**
     * Set to 1 and 2 in the constructor, while place uses the literal 0; since place and country
     * share one layout, only continentViewType changes which holder is built.
     */
    public final int countryViewType;
    public final int continentViewType;

    public FilterAdapter(FilterDiffCallback filterDiffCallback) {
        super(filterDiffCallback);
        this.countryViewType = 1;
        this.continentViewType = 2;
    }

    /**
     * Passes the current filter's code as "webcamFilterStr" and its filterBy as "type". When no
     * filter model is set, it falls back to continent EU; the early return keeps the fallback from
     * launching a second activity.
     */
    public static void openFilter(Context context) {
        Constants constants = Constants.INSTANCE;
        if (constants.getMFilterCamModel() != null) {
            Intent intent = new Intent(context, WebcamsFilterActivity.class);
            FilterCamModel filterCamModel = constants.getMFilterCamModel();
            intent.putExtra("webcamFilterStr", filterCamModel.getCode());
            FilterCamModel filterCamModel2 = constants.getMFilterCamModel();
            intent.putExtra("type", filterCamModel2.getFilterBy());
            context.startActivity(intent);
            return;
        }
        // Without a chosen filter, Europe is shown.
        Intent intent2 = new Intent(context, WebcamsFilterActivity.class);
        intent2.putExtra("webcamFilterStr", "EU");
        intent2.putExtra("type", "continent");
        context.startActivity(intent2);
    }

    @Override
    public final int getItemViewType(int position) {
        // Any filterBy other than "place" or "country", null included, becomes continentViewType,
        // because Objects.equals returns false for null instead of throwing.
        if (Objects.equals(((FilterCamModel) getItem(position)).getFilterBy(), "place")) {
            return 0;
        }
        return Objects.equals(((FilterCamModel) getItem(position)).getFilterBy(), "country") ? this.countryViewType : this.continentViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the binding position so the cast below matches what
        // onCreateViewHolder built for this row.
        int viewType = getItemViewType(holder.getBindingAdapterPosition());
        // Place (0) and country (1) share the webcams_filters layout and PlaceFilterViewHolder;
        // viewType 2, for example, clears the flag and takes the continent path.
        boolean isPlaceOrCountry = true;
        if (viewType != 0 && viewType != this.countryViewType) {
            isPlaceOrCountry = false;
        }
        if (isPlaceOrCountry) {
            PlaceFilterViewHolder placeFilterViewHolder = (PlaceFilterViewHolder) holder;
            FilterCamModel item = (FilterCamModel) getItem(placeFilterViewHolder.getBindingAdapterPosition());
            WebcamsFiltersBinding placeFilterBinding = placeFilterViewHolder.binding;
            placeFilterBinding.icCategory.setImageResource(item.getIcon());
            placeFilterBinding.categoryWebcam.setText(item.getName());
            // Taps go to ItemClickListener with mode 2 for place and country tiles and mode 1 for
            // continent tiles below.
            placeFilterBinding.icCategory.setOnClickListener(new ItemClickListener(item, placeFilterViewHolder.adapter, placeFilterViewHolder, 2));
            return;
        }
        ContinentViewHolder continentViewHolder = (ContinentViewHolder) holder;
        FilterCamModel item2 = (FilterCamModel) getItem(continentViewHolder.getBindingAdapterPosition());
        ContinentsItemBinding continentBinding = continentViewHolder.binding;
        continentBinding.continentImage.setImageResource(item2.getIcon());
        continentBinding.continentName.setText(item2.getName());
        continentBinding.continentImage.setOnClickListener(new ItemClickListener(item2, continentViewHolder.adapter, continentViewHolder, 1));
        Activity activity = continentViewHolder.adapter.activity;
        if (activity != null && (activity instanceof MainActivity)) {
            // The width fills the parent and the height is fixed at 400, which LayoutParams read
            // as pixels, not dp.
            continentBinding.continentImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(recyclerView.getContext());
        boolean isPlaceOrCountry = true;
        if (viewType != 0 && viewType != this.countryViewType) {
            isPlaceOrCountry = false;
        }
        if (isPlaceOrCountry) {
            View view = layoutInflater.inflate(R.layout.webcams_filters, recyclerView, false);
            // missingId is moved to each child before it is looked up, so the exception names the
            // first required child that is absent; bind() runs only after both are found.
            int missingId = R.id.category_webcam;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category_webcam);
            if (textView != null) {
                missingId = R.id.ic_category;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ic_category);
                if (imageView != null) {
                    WebcamsFiltersBinding placeFilterBinding = WebcamsFiltersBinding.bind(view);
                    Context context = recyclerView.getContext();
                    return new PlaceFilterViewHolder(this, placeFilterBinding, context);
                }
            }
            // Reached when either child is missing; e.g. with category_webcam present but
            // ic_category absent, missingId is ic_category and its resource name is reported.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Continent path: continentImage is checked before continentName, and the first one that
        // is absent is named in the exception.
        View view2 = layoutInflater.inflate(R.layout.continents_item, recyclerView, false);
        int missingId2 = R.id.continentImage;
        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.continentImage);
        if (imageView2 != null) {
            missingId2 = R.id.continentName;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.continentName);
            if (textView2 != null) {
                                ContinentsItemBinding continentBinding = ContinentsItemBinding.bind(view2);
                Context context = recyclerView.getContext();
                return new ContinentViewHolder(this, continentBinding, context);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId2)));
    }
}
