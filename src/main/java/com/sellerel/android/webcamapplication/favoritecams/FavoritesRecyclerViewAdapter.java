/*
 * Shows the saved favorite webcams in a RecyclerView list whose elements may also be Facebook or
 * AdMob native ad views. The list is a mixed List<Object>: getItemViewType picks the row type from
 * each element's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * either moves the ad view into its row or fills a webcam row from its FavoriteCamModel. Tapping a
 * preview opens VideoPlayActivity with the webcam's fields as extras. Tapping the heart or
 * long-pressing the preview asks for confirmation, then deletes the webcam from the DatabaseHelper
 * store and the shared list, and shows the empty state once the store holds no webcams.
 */
package com.sellerel.android.webcamapplication.favoritecams;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.FavoritesActivity;
import com.sellerel.android.webcamapplication.activities.VideoPlayActivity;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;

import java.util.List;

public class FavoritesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The constructor keeps the caller's list itself, so the removals and the clear done here
     * change that same list.
     */
    private final List<Object> recyclerViewItems;
    private final DatabaseHelper db;
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; the three must agree.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int FACEBOOK_NATIVE_AD_VIEW = 1;
    private static final int ADMOB_NATIVE_AD_VIEW = 2;

    /**
     * Holds one webcam row's preview image, place text and favorite button, looked up once when
     * the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;
        TextView country;
        ImageView favorite;

        ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview);
            country = itemView.findViewById(R.id.country);
            favorite = itemView.findViewById(R.id.favorite);
        }
    }

    /**
     * Row whose itemView is the empty container a Facebook NativeAdLayout element is moved into on
     * bind.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row whose itemView is the container an AdMob LinearLayout element is moved into on bind.
     */
    public static class AdMobNativeAdHolder extends RecyclerView.ViewHolder {
        public AdMobNativeAdHolder(View itemView) {
            super(itemView);
        }
    }

    public FavoritesRecyclerViewAdapter(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        // Used by both removal dialogs to delete a webcam and to check whether any saved webcams
        // remain.
        this.db = new DatabaseHelper(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        switch (viewType) {
            case ADMOB_NATIVE_AD_VIEW:
                view = LayoutInflater.from(context).inflate(R.layout.native_ad_item, parent, false);
                return new AdMobNativeAdHolder(view);

            case MENU_ITEM_VIEW_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.favorite_cam_videos_layout, parent, false);
                return new ViewHolder(view);

            // Any unknown type code also gets the Facebook ad container.
            case FACEBOOK_NATIVE_AD_VIEW:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.native_ad_container, parent, false);
                return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case ADMOB_NATIVE_AD_VIEW:
                AdMobNativeAdHolder adMobNativeAdHolder = (AdMobNativeAdHolder) holder;
                try {
                    // For ad rows the list element is itself the view to show, not a model.
                    LinearLayout nativeAdLayout = (LinearLayout) recyclerViewItems.get(position);
                    ViewGroup adBox = (ViewGroup) adMobNativeAdHolder.itemView;
                    // A recycled row may still hold the ad it showed before, so it is emptied
                    // first.
                    if (adBox.getChildCount() > 0)
                        adBox.removeAllViews();
                    // An Android View can have only one parent, and addView throws
                    // IllegalStateException for a view that still has one, so an ad left in an
                    // earlier row is detached first.
                    if (nativeAdLayout.getParent() != null)
                        ((ViewGroup) nativeAdLayout.getParent()).removeView(nativeAdLayout);
                    adBox.addView(nativeAdLayout);
                } catch (RuntimeException e) {
                    // A mismatched element type only logs its ClassCastException and leaves the
                    // row empty.
                    e.printStackTrace();
                }
                break;

            case FACEBOOK_NATIVE_AD_VIEW:
            default:
                try {
                    // Binding can run for a position past the end right after items were cleared;
                    // such a row is left empty.
                    if (position < recyclerViewItems.size()) {
                        AdViewHolder adViewHolder = (AdViewHolder) holder;
                        NativeAdLayout nativeAdLayout = (NativeAdLayout) recyclerViewItems.get(position);
                        ViewGroup adBox = (ViewGroup) adViewHolder.itemView;
                        if (adBox.getChildCount() > 0)
                            adBox.removeAllViews();
                        if (nativeAdLayout.getParent() != null)
                            ((ViewGroup) nativeAdLayout.getParent()).removeView(nativeAdLayout);
                        adBox.addView(nativeAdLayout);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;

            case MENU_ITEM_VIEW_TYPE:
                try {
                    // Same guard as for ad rows: an out-of-range position binds nothing.
                    if (recyclerViewItems.size() > 0 && position < recyclerViewItems.size()) {

                        ViewHolder viewHolder = (ViewHolder) holder;

                        // The row is read at the bind position, the one the guard above checks.
                        FavoriteCamModel favoriteCamModel = (FavoriteCamModel) recyclerViewItems.get(position);
                        // For example city "Paris", country "France" and timezone "Europe/Paris"
                        // give "Paris, France, Europe/Paris".
                        String place = favoriteCamModel.getCity() + ", " + favoriteCamModel.getCountry() + ", " + favoriteCamModel.getTimezone();

                        // Glide loads the image off the main thread and sets it into the preview
                        // when ready.
                        Glide.with(context).load(favoriteCamModel.getImage_url()).into(viewHolder.preview);
                        viewHolder.country.setText(place);
                        // A selected TextView is what lets a marquee ellipsize scroll text that
                        // does not fit.
                        viewHolder.country.setSelected(true);

                        // The model bound now is captured, and each of its fields goes into its
                        // own extra under the keys below.
                        viewHolder.preview.setOnClickListener(v -> {
                            Intent intent = new Intent(context, VideoPlayActivity.class);
                            intent.putExtra("id", favoriteCamModel.getWebcam_id());
                            intent.putExtra("image_url", favoriteCamModel.getImage_url());
                            intent.putExtra("live_url", favoriteCamModel.getLive_url());
                            intent.putExtra("url", favoriteCamModel.getDay_url());
                            intent.putExtra("month_url", favoriteCamModel.getMonth_url());
                            intent.putExtra("year_url", favoriteCamModel.getYear_url());
                            intent.putExtra("lifetime_url", favoriteCamModel.getLifetime_url());
                            intent.putExtra("views", favoriteCamModel.getViews());
                            intent.putExtra("city", favoriteCamModel.getCity());
                            intent.putExtra("country", favoriteCamModel.getCountry());
                            intent.putExtra("timezone", favoriteCamModel.getTimezone());
                            intent.putExtra("latitude", favoriteCamModel.getLatitude());
                            intent.putExtra("longitude", favoriteCamModel.getLongitude());
                            intent.putExtra("wikipedia", favoriteCamModel.getWikipedia());
                            context.startActivity(intent);
                        });

                        viewHolder.favorite.setOnClickListener(v -> {
                            // The model is re-read when the click happens, because earlier
                            // removals may have shifted this row's position.
                            // A row being removed has no position and asks nothing.
                            if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                                return;
                            FavoriteCamModel webCamModel = (FavoriteCamModel) recyclerViewItems.get(viewHolder.getAbsoluteAdapterPosition());

                            // The dialog is built on each click, so each tap gets a fresh one tied
                            // to the model read above.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.setTitle("Remove Favorite");
                            alertDialog.setMessage("Are you sure to remove favorite item?");

                            // On Yes the webcam is deleted from the database first, then from the
                            // list, then the adapter is told so the row animates out.
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialog, which) -> {
                                db.deleteCamModel(webCamModel);
                                recyclerViewItems.remove(viewHolder.getAbsoluteAdapterPosition());
                                notifyItemRemoved(viewHolder.getAbsoluteAdapterPosition());
                                Toast.makeText(context, "Removed from Favorites!", Toast.LENGTH_SHORT).show();
                                // Show the empty state once the last favorite is gone
                                new Handler().postDelayed(() -> {
                                    // Emptiness is judged by the database, not the list, since ad
                                    // views can stay in the list after the last webcam goes;
                                    // clearing then drops those ads too, and the cast needs the
                                    // adapter's context to be a FavoritesActivity. The check runs
                                    // 1000 ms later through a Handler on the thread that handled
                                    // the click.
                                    if (db.getAllWebCams().isEmpty()) {
                                        recyclerViewItems.clear();
                                        notifyDataSetChanged();
                                        ((FavoritesActivity) context).findViewById(R.id.no_content).setVisibility(View.VISIBLE);
                                    }
                                }, 1000);
                            });

                            // Cancel only closes the dialog; nothing is deleted.
                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dialog.dismiss());

                            alertDialog.show();
                        });

                        // A long press on the preview runs the same confirm-and-remove flow as the
                        // favorite button.
                        viewHolder.preview.setOnLongClickListener(v -> {

                            // A row being removed still consumes the long press but shows no
                            // dialog.
                            if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                                return true;
                            FavoriteCamModel webCamModel = (FavoriteCamModel) recyclerViewItems.get(viewHolder.getAbsoluteAdapterPosition());

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.setTitle("Remove Favorite");
                            alertDialog.setMessage("Are you sure to remove favorite item?");

                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialog, which) -> {
                                db.deleteCamModel(webCamModel);
                                recyclerViewItems.remove(viewHolder.getAbsoluteAdapterPosition());
                                notifyItemRemoved(viewHolder.getAbsoluteAdapterPosition());
                                Toast.makeText(context, "Removed from Favorites!", Toast.LENGTH_SHORT).show();
                                new Handler().postDelayed(() -> {
                                    if (db.getAllWebCams().isEmpty()) {
                                        recyclerViewItems.clear();
                                        notifyDataSetChanged();
                                        ((FavoritesActivity) context).findViewById(R.id.no_content).setVisibility(View.VISIBLE);
                                    }
                                }, 1000);
                            });

                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dialog.dismiss());
                            alertDialog.show();
                            // Returning true consumes the long press, so no click follows it.
                            return true;
                        });
                    }
                } catch (RuntimeException e) {
                    // Any runtime error while binding a webcam row is logged and the row may be
                    // left partly filled.
                    e.printStackTrace();
                }
        }
    }

    @Override
    public int getItemCount() {
        // The count covers ad views as well as webcams, since both are list elements.
        return recyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither ad class counts as a webcam row, so a wrong element type only
        // fails later at the cast in onBindViewHolder.
        Object recyclerObject = recyclerViewItems.get(position);
        if (recyclerObject instanceof NativeAdLayout)
            return FACEBOOK_NATIVE_AD_VIEW;
        else if (recyclerObject instanceof LinearLayout)
            return ADMOB_NATIVE_AD_VIEW;
        return MENU_ITEM_VIEW_TYPE;
    }
}
