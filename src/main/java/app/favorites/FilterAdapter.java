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
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.r1_2;

import com.bumptech.glide.d_2;
import com.google.android.material.card.MaterialCardView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.preferences.Constants;

import layoutbinding.PlaceFilterBinding;
import models.FilterCamModel;

/**
 * Shows filter tiles; "place" and "country" items share the webcams_filters layout, and every
 * other type uses continents_item.
 */
public final class FilterAdapter extends j0_2 {
    public Activity activity;
    /**
     * View types: 0 for place, 1 for country, 2 for all other types, including null.
     */
    public final int countryViewType;
    public final int continentViewType;

    public FilterAdapter(FilterDiffCallback filterDiffCallback) {
        super(filterDiffCallback);
        this.countryViewType = 1;
        this.continentViewType = 2;
    }

    /**
     * The saved filter's place and type are passed on as "webcamFilterStr" and "type".
     */
    public static void openFilter(Context context) {
        Constants constants = Constants.INSTANCE;
        if (constants.getMFilterCamModel() != null) {
            Intent intent = new Intent(context, WebcamsFilterActivity.class);
            FilterCamModel filterCamModel = constants.getMFilterCamModel();
            intent.putExtra("webcamFilterStr", filterCamModel.place);
            FilterCamModel filterCamModel2 = constants.getMFilterCamModel();
            intent.putExtra("type", filterCamModel2.type);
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
    public final int c(int position) {
        // Objects.equals lets a null type fall through to the continent view type instead of
        // throwing.
        if (Objects.equals(((FilterCamModel) k(position)).type, "place")) {
            return 0;
        }
        return Objects.equals(((FilterCamModel) k(position)).type, "country") ? this.countryViewType : this.continentViewType;
    }

    @Override
    public final void e(r1_2 holder, int position) {
        // The position argument is not used; the type and the item both come through the holder.
        int viewType = c(holder.c());
        boolean isPlaceOrCountry = true;
        if (viewType != 0 && viewType != this.countryViewType) {
            isPlaceOrCountry = false;
        }
        if (isPlaceOrCountry) {
            PlaceFilterViewHolder placeFilterViewHolder = (PlaceFilterViewHolder) holder;
            FilterCamModel item = (FilterCamModel) k(placeFilterViewHolder.c());
            PlaceFilterBinding placeFilterBinding = placeFilterViewHolder.binding;
            placeFilterBinding.categoryIcon.setImageResource(item.drawable);
            placeFilterBinding.categoryText.setText(item.name);
            // Place and country tiles pass listener variant 2; continent tiles pass variant 1.
            placeFilterBinding.categoryIcon.setOnClickListener(new ItemClickListener(item, placeFilterViewHolder.adapter, placeFilterViewHolder, 2));
            return;
        }
        ContinentViewHolder continentViewHolder = (ContinentViewHolder) holder;
        FilterCamModel item2 = (FilterCamModel) k(continentViewHolder.c());
        com.google.android.gms.internal.measurement.c_2 continentBinding = continentViewHolder.binding;
        ((ImageView) continentBinding.D).setImageResource(item2.drawable);
        ((TextView) continentBinding.E).setText(item2.name);
        ((ImageView) continentBinding.D).setOnClickListener(new ItemClickListener(item2, continentViewHolder.adapter, continentViewHolder, 1));
        // Only inside MainActivity is the continent image stretched to the parent width and fixed
        // at 400 pixels tall; other hosts keep the layout's size.
        Activity activity = continentViewHolder.adapter.activity;
        if (activity != null && (activity instanceof MainActivity)) {
            ((ImageView) continentBinding.D).setLayoutParams(new LinearLayout.LayoutParams(-1, 400));
        }
    }

    @Override
    public final r1_2 f(RecyclerView recyclerView, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(recyclerView.getContext());
        boolean isPlaceOrCountry = true;
        if (viewType != 0 && viewType != this.countryViewType) {
            isPlaceOrCountry = false;
        }
        if (isPlaceOrCountry) {
            // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
            View view = layoutInflater.inflate(R.layout.webcams_filters, recyclerView, false);
            // missingId is moved to each view before its lookup, so the exception names the first
            // view that is absent.
            int missingId = R.id.category_webcam;
            TextView textView = (TextView) d_2.F(view, R.id.category_webcam);
            if (textView != null) {
                missingId = R.id.ic_category;
                ImageView imageView = (ImageView) d_2.F(view, R.id.ic_category);
                if (imageView != null) {
                    PlaceFilterBinding placeFilterBinding = new PlaceFilterBinding((ConstraintLayout) view, textView, imageView);
                    Context context = recyclerView.getContext();
                    return new PlaceFilterViewHolder(this, placeFilterBinding, context);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        View view2 = layoutInflater.inflate(R.layout.continents_item, recyclerView, false);
        int missingId2 = R.id.continentImage;
        ImageView imageView2 = (ImageView) d_2.F(view2, R.id.continentImage);
        if (imageView2 != null) {
            missingId2 = R.id.continentName;
            TextView textView2 = (TextView) d_2.F(view2, R.id.continentName);
            if (textView2 != null) {
                // Arguments are the root card, the image and the name, in that order; e reads them
                // back as binding.D and binding.E.
                com.google.android.gms.internal.measurement.c_2 continentBinding = new com.google.android.gms.internal.measurement.c_2((MaterialCardView) view2, imageView2, textView2, 16);
                Context context = recyclerView.getContext();
                return new ContinentViewHolder(this, continentBinding, context);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId2)));
    }
}
