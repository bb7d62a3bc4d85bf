/*
 * Feeds a RecyclerView with a mixed list of webcams and pre-built native ad views, choosing a row
 * layout from each object's runtime type and filtering webcams by city or country.
 * onCreateViewHolder inflates a layout for the type getItemViewType reports. onBindViewHolder
 * either moves the stored ad view into the row or fills a webcam row with its image, place text
 * and a favorite toggle backed by DatabaseHelper. Tapping a preview hands the webcam to
 * VideoPlayActivity through startStreaming. Every bind, click and count reads
 * recyclerViewItemsFiltered, which the filter's result replaces on the UI thread.
 */
package com.sellerel.android.webcamapplication.webcams;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.snackbar.Snackbar;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.VideoPlayActivity;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class WebCamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final Context context;
    /**
     * Full list as given by the caller; the filter always searches this list, never the filtered
     * one.
     */
    private final List<Object> recyclerViewItems;
    /**
     * The list the adapter actually shows; holder positions index into it, and publishResults
     * replaces it wholesale.
     */
    private List<Object> recyclerViewItemsFiltered;
    private final DatabaseHelper db;
    /**
     * Last inflated webcam row, kept so publishResults has a view for the Snackbar; it stays null
     * until a webcam row has been created.
     */
    private View view;

    public WebCamsAdapter(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        // Both fields start as the same list object, not a copy, so until a filter runs, changes
        // the caller makes to its list show in both.
        this.recyclerViewItemsFiltered = recyclerViewItems;
        this.db = new DatabaseHelper(context);

    }

    /**
     * View type codes returned by getItemViewType and switched on when creating and binding rows.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int FACEBOOK_NATIVE_AD_VIEW = 1;
    private static final int ADMOB_NATIVE_AD_VIEW = 2;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Switch labels match by value, so type 0 reaches the webcam case below even though
        // default appears earlier; default only catches unknown codes, which get the Facebook ad
        // container.
        switch (viewType) {
            case ADMOB_NATIVE_AD_VIEW:
                View adMobAdItemView = LayoutInflater.from(context).inflate(
                        R.layout.native_ad_item, parent, false);
                viewHolder = new AdMobNativeAdHolder(adMobAdItemView);
                break;
            case FACEBOOK_NATIVE_AD_VIEW:
            default:
                View fbAdItemView = LayoutInflater.from(context).inflate(
                        R.layout.native_ad_container, parent, false);
                viewHolder = new AdViewHolder(fbAdItemView);
                break;


            case MENU_ITEM_VIEW_TYPE:
                // Create a new view, which defines the UI of the list item
                view = LayoutInflater.from(context).inflate(R.layout.all_cam_videos_layout, parent, false);
                viewHolder = new ViewHolder(view);
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the filtered list rather than taken from the holder, so it
        // reflects the object now at this position.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ADMOB_NATIVE_AD_VIEW:
                AdMobNativeAdHolder nativeAdHolder = (AdMobNativeAdHolder) holder;
                // The position is read from the holder and checked against the filtered list size,
                // so a position past the end is skipped instead of throwing.
                int adPosition = nativeAdHolder.getAbsoluteAdapterPosition();
                if(adPosition < recyclerViewItemsFiltered.size()) {
                    try {
                        // The list item itself is the ad view; it is moved into this row's
                        // container, not copied.
                        LinearLayout adView = (LinearLayout) recyclerViewItemsFiltered.get(adPosition);
                        ViewGroup adPlaceHolder = (ViewGroup) nativeAdHolder.itemView;
                        if (adPlaceHolder.getChildCount() > 0) {
                            adPlaceHolder.removeAllViews();
                        }
                        // A view can have only one parent, and another recycled row may still hold
                        // this ad, so it is detached first or addView would throw
                        // IllegalStateException.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        adPlaceHolder.addView(adView);
                    } catch (RuntimeException e) {
                        // Cast or view errors are printed and the row is left as it is rather than
                        // crashing the list.
                        e.printStackTrace();
                    }
                }
                break;

            // Same move-into-container steps as the AdMob case, for a NativeAdLayout item.
            case FACEBOOK_NATIVE_AD_VIEW:
                try {
                    AdViewHolder adHolder = (AdViewHolder) holder;
                    int fbAdPosition = adHolder.getAbsoluteAdapterPosition();
                    if (fbAdPosition < recyclerViewItemsFiltered.size()) {
                        NativeAdLayout adView = (NativeAdLayout) recyclerViewItemsFiltered.get(fbAdPosition);
                        ViewGroup adPlaceHolder = (ViewGroup) adHolder.itemView;
                        if (adPlaceHolder.getChildCount() > 0) {
                            adPlaceHolder.removeAllViews();
                        }
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        adPlaceHolder.addView(adView);
                        Log.d("NativeAd", "FB Native Ad View Type!");
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Log.d("Native Ad", "Exception: " + e);
                }
                break;

            case MENU_ITEM_VIEW_TYPE:
            default:
                // Get element from your data set at this position and replace the
                // contents of the view with that element
                ViewHolder camHolder = (ViewHolder) holder;
                int camPosition = camHolder.getAbsoluteAdapterPosition();
                if(camPosition < recyclerViewItemsFiltered.size()) {
                   Webcam cam = (Webcam) recyclerViewItemsFiltered.get(camPosition);
                   // Glide loads the preview URL asynchronously into the image view.
                   Glide.with(context).load(cam.getImage().getCurrent().getPreview()).into(camHolder.preview);
                   // Example: title "Harbor", city "Oslo", country "Norway", timezone
                   // "Europe/Oslo" gives "Harbor, Oslo, Norway, Europe/Oslo".
                   String place = cam.getTitle() +", "+ cam.getLocation().getCity()+", "+cam.getLocation().getCountry()+", "+cam.getLocation().getTimezone();
                   camHolder.country.setText(place);
                   // A TextView must be selected before a marquee ellipsize will scroll its text.
                   camHolder.country.setSelected(true);

                   // check_webcam is keyed by the preview URL; the click handler below inserts
                   // when it returns true, so true is treated as not yet a favorite and gets the
                   // plain icon.
                   if (db.check_webcam(cam.getImage().getCurrent().getPreview())) {
                       camHolder.favorite.setImageResource(R.drawable.favorite);
                   } else {
                       camHolder.favorite.setImageResource(R.drawable.favorite_selected);
                   }


               // The position is looked up at click time, not bind time, because the row may have
               // moved or been rebound since.
               camHolder.preview.setOnClickListener(v -> startStreaming(camHolder.getAbsoluteAdapterPosition()));

               camHolder.favorite.setOnClickListener(v -> {
                   // A click during a layout update has no position; returning here avoids
                   // indexing the list with -1.
                   if (camHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                       return;
                   }
                   Webcam favWebcam = (Webcam) recyclerViewItemsFiltered.get(camHolder.getAbsoluteAdapterPosition());
                   if (db.check_webcam(favWebcam.getImage().getCurrent().getPreview())) {
                       // Views and coordinates are converted with String.valueOf; the icon flips
                       // and the toast shows only when the insert reports success.
                       boolean isInserted = db.insert_webcam(favWebcam.getImage().getCurrent().getPreview(), favWebcam.getId(), favWebcam.getLocation().getCity(), favWebcam.getLocation().getCountry(), String.valueOf(favWebcam.getStatistics().getViews()), favWebcam.getLocation().getTimezone(), favWebcam.getLocation().getWikipedia(), favWebcam.getPlayer().getLive().getEmbed(), favWebcam.getPlayer().getDay().getEmbed(), favWebcam.getPlayer().getMonth().getEmbed(), favWebcam.getPlayer().getYear().getEmbed(), favWebcam.getPlayer().getLifetime().getEmbed(), String.valueOf(favWebcam.getLocation().getLatitude()), String.valueOf(favWebcam.getLocation().getLongitude()));
                       if (isInserted) {
                           camHolder.favorite.setImageResource(R.drawable.favorite_selected);
                           Toast.makeText(context, "Added to Favorites!", Toast.LENGTH_SHORT).show();
                       } else {
                           Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                       }
                   } else {
                       // If the delete reports failure, the icon stays as it is and no message is
                       // shown.
                       boolean isDeleted = db.remove_webcam(favWebcam.getImage().getCurrent().getPreview());
                       if (isDeleted) {
                           camHolder.favorite.setImageResource(R.drawable.favorite);
                           Toast.makeText(context, "Removed from Favorites!", Toast.LENGTH_SHORT).show();
                       }
                   }

               });
                }
        }
    }

    /**
     * Passes every field the player screen reads as intent extras. Position must index into the
     * currently filtered list.
     * A tap while the list is being updated has no position (NO_POSITION) and opens nothing.
     */
    private void startStreaming(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        Intent intent = new Intent(context, VideoPlayActivity.class);
        Webcam webcam = (Webcam) recyclerViewItemsFiltered.get(position);
        intent.putExtra("image_url", webcam.getImage().getCurrent().getPreview());
        intent.putExtra("id", webcam.getId());
        intent.putExtra("title", webcam.getTitle());
        // Views, latitude and longitude are put in with their own types, not as strings, so the
        // receiver has to read them with the matching getter.
        intent.putExtra("views", webcam.getStatistics().getViews());
        intent.putExtra("available", webcam.getPlayer().getLive().getAvailable());
        intent.putExtra("live_url", webcam.getPlayer().getLive().getEmbed());
        intent.putExtra("url", webcam.getPlayer().getDay().getEmbed());
        intent.putExtra("month_url", webcam.getPlayer().getMonth().getEmbed());
        intent.putExtra("year_url", webcam.getPlayer().getYear().getEmbed());
        intent.putExtra("lifetime_url", webcam.getPlayer().getLifetime().getEmbed());
        intent.putExtra("country_code", webcam.getLocation().getCountryCode());
        intent.putExtra("city", webcam.getLocation().getCity());
        intent.putExtra("country", webcam.getLocation().getCountry());
        intent.putExtra("timezone", webcam.getLocation().getTimezone());
        intent.putExtra("latitude", webcam.getLocation().getLatitude());
        intent.putExtra("longitude", webcam.getLocation().getLongitude());
        intent.putExtra("wikipedia", webcam.getLocation().getWikipedia());
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, ad items included, so RecyclerView never asks for a position
        // beyond it.
        return recyclerViewItemsFiltered.size();
    }

    /**
     * Holds the three views of a webcam row, looked up once per inflation rather than on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView preview, favorite;
        TextView country;

        public ViewHolder(View view) {
            super(view);
            preview = view.findViewById(R.id.preview);
            country = view.findViewById(R.id.country);
            favorite = view.findViewById(R.id.favorite);
        }
    }

    /**
     * Wraps the empty ad container; the ad view itself is added at bind time.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View view) {
            super(view);
        }
    }

    static class AdMobNativeAdHolder extends RecyclerView.ViewHolder {
        public AdMobNativeAdHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by runtime type: NativeAdLayout is tested first, so an object that is both a
        // NativeAdLayout and a LinearLayout counts as a Facebook ad; anything else, webcams
        // included, is a menu item.
        if(recyclerViewItemsFiltered.get(position) instanceof NativeAdLayout)
            return FACEBOOK_NATIVE_AD_VIEW;
        else if(recyclerViewItemsFiltered.get(position) instanceof LinearLayout)
            return ADMOB_NATIVE_AD_VIEW;
        else
            return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public Filter getFilter() {
        // A new Filter object is returned on each call.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charSeq = charSequence.toString();
                // This runs on a worker thread: the list is built here and becomes the adapter's
                // only in publishResults, right before the notify call.
                List<Object> recyclerViewItemsFiltered = WebCamsAdapter.this.recyclerViewItemsFiltered;
                // An empty query restores the full list, ads included.
                if (charSeq.isEmpty()) {
                    recyclerViewItemsFiltered = recyclerViewItems;
                } else {
                    try
                    {
                        List<Object> filteredList = new ArrayList<>();
                        // Only Webcam items are considered, so any non-empty query drops every ad
                        // row. Example: "par" matches city "Paris" or country "Paraguay"
                        // regardless of case, while a webcam with both fields null never matches.
                        for (Object obj : recyclerViewItems) {
                            if(obj instanceof Webcam) {
                                Webcam webcam = (Webcam) obj;
                                if ((webcam.getLocation().getCity() != null && webcam.getLocation().getCity().toLowerCase().contains(charSeq.toLowerCase())) || (webcam.getLocation().getCountry() != null && webcam.getLocation().getCountry().toLowerCase().contains(charSeq.toLowerCase()))) {
                                    filteredList.add(webcam);
                                }
                            }
                        }

                        recyclerViewItemsFiltered = filteredList;
                    }
                    catch (RuntimeException e)
                    {
                        // If the loop throws, the local still holds the list shown before, so the
                        // old results are published again.
                        e.printStackTrace();
                    }

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = recyclerViewItemsFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; swapping the list right before notifyDataSetChanged keeps
                // getItemCount and the binds in step.
                recyclerViewItemsFiltered = (List<Object>) filterResults.values;
                notifyDataSetChanged();
                if(recyclerViewItemsFiltered.isEmpty()) {
                    try {
                        // The last inflated webcam row supplies the root view; if none exists yet,
                        // the exception is caught and no message shows.
                        Snackbar.make(view.getRootView(), "No Cameras Found!", Snackbar.LENGTH_LONG).show();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

}
