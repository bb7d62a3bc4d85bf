/*
 * Shows a filterable list of webcam categories mixed with native ad views, and opens the camera
 * list for a tapped category, sometimes after a full-screen interstitial ad. The item list holds
 * plain Objects, and getItemViewType tells the kinds apart by runtime type. onCreateViewHolder and
 * onBindViewHolder then pick the layout and binding from that type. Category taps count up the
 * shared DrawerActivity.clickCount. Once it reaches the threshold, the tap goes through one of
 * four interstitial strategies chosen by Constants flags. The load methods and their callbacks
 * keep one AdMob and one Facebook interstitial ready, and the dismiss handlers open AllCameras.
 */
package com.sellerel.android.webcamapplication.categorieswebcams;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;
import com.sellerel.android.webcamapplication.utils.Constants;

import java.util.ArrayList;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full, unfiltered list given by the caller. The filter reads it as its source, and both
     * ad-binding branches read their ad views from it by adapter position.
     */
    private final ArrayList<Object> recyclerViewItems;
    private final Context context;
    /**
     * List currently on screen. It starts as the same reference as recyclerViewItems and is
     * replaced only in publishResults. getItemCount, getItemViewType and every click path index
     * into it.
     */
    private ArrayList<Object> recyclerViewItemsFiltered;
    /**
     * Null until an AdMob load succeeds, and set back to null when a load fails, so a non-null
     * value is the test for an AdMob ad being ready.
     */
    private InterstitialAd mAdMobInterstitial;
    /**
     * Built in the constructor even when ads are off; isAdLoaded() is its readiness test.
     */
    private final com.facebook.ads.InterstitialAd mInterstitialAd;
    /**
     * Adapter position of the last category tap. The Facebook dismiss listener is built at load
     * time and cannot capture the tapped position, so it reads this field instead.
     */
    private int position;

    public CategoryRecyclerViewAdapter(Context context, ArrayList<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        this.recyclerViewItemsFiltered = recyclerViewItems;

        mInterstitialAd = new com.facebook.ads.InterstitialAd(context,
                Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID);

        // Only the first true mode flag, in this order, is acted on. A true argument asks the load
        // to fall back to the other network if it fails.
        if (Constants.ADS_SHOW_ADS) {
            if (Constants.ADS_ADMOB_ONLY) {
                loadAdMobInterstitial(false);
            } else if (Constants.ADS_FACEBOOK_ONLY) {
                loadFacebookInterstitial(false);
            } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                loadAdMobInterstitial(true);
            } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                loadFacebookInterstitial(true);
            }
        }
    }

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int FACEBOOK_NATIVE_AD_VIEW = 1;
    private static final int ADMOB_NATIVE_AD_VIEW = 2;

    /**
     * Holder for one category row: the icon, the name, and the layout that takes the tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        LinearLayout layout;

        ViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.country_flag);
            name = v.findViewById(R.id.country_name);
            layout = v.findViewById(R.id.layout);
        }
    }

    /**
     * Wraps the native_ad_container layout; onBindViewHolder adds the list's NativeAdLayout into
     * it.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View adLayout) {
            super(adLayout);
        }

    }

    /**
     * Wraps the native_ad_item card; onBindViewHolder adds the list's AdMob LinearLayout into it.
     */
    public static class AdMobNativeAdHolder extends RecyclerView.ViewHolder {

        public AdMobNativeAdHolder(View adCardView) {
            super(adCardView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case FACEBOOK_NATIVE_AD_VIEW:
                v = LayoutInflater.from(context).inflate(R.layout.native_ad_container, parent, false);
                return new AdViewHolder(v);
            case ADMOB_NATIVE_AD_VIEW:
                v = LayoutInflater.from(context).inflate(R.layout.native_ad_item, parent, false);
                return new AdMobNativeAdHolder(v);
            case MENU_ITEM_VIEW_TYPE:
            // Any unknown view type falls through to the category row layout.
            default:
                v = LayoutInflater.from(context).inflate(R.layout.category_cam_videos_layout, parent, false);
                return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is derived again from the filtered list, so it matches the holder that
        // onCreateViewHolder built for this position.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ADMOB_NATIVE_AD_VIEW:
                AdMobNativeAdHolder nativeViewHolder = (AdMobNativeAdHolder) holder;
                try {

                    // The list entry is the ad view itself, not data. Binding moves that one view
                    // into whichever recycled card now shows this position.
                    LinearLayout adContainerView = (LinearLayout) recyclerViewItems.get(nativeViewHolder.getAbsoluteAdapterPosition());

                    ViewGroup adCardView = (ViewGroup) nativeViewHolder.itemView;

                    // Remove all views to ensure ads are updated each time the RecyclerView is refreshed.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }

                    // Remove the parent if they have one. A view cannot have more than one parent.
                    if (adContainerView.getParent() != null) {
                        ((ViewGroup) adContainerView.getParent()).removeView(adContainerView);
                    }

                    adCardView.addView(adContainerView);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                break;
            case FACEBOOK_NATIVE_AD_VIEW:
                try {
                    // Skips binding when the position lies past the end of the current filtered
                    // list.
                    if (position < recyclerViewItemsFiltered.size()) {
                        AdViewHolder adViewHolder = (AdViewHolder) holder;
                        NativeAdLayout nativeAdLayout = (NativeAdLayout) recyclerViewItems.get(adViewHolder.getAbsoluteAdapterPosition());

                        ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
                        // Remove all views to ensure ads are updated each time the RecyclerView is refreshed.
                        if (adCardView.getChildCount() > 0) {
                            adCardView.removeAllViews();
                        }

                        // Remove the parent if they have one. A view cannot have more than one parent.
                        if (nativeAdLayout.getParent() != null) {
                            ((ViewGroup) nativeAdLayout.getParent()).removeView(nativeAdLayout);
                        }

                        adCardView.addView(nativeAdLayout);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                
                break;
            case MENU_ITEM_VIEW_TYPE:
            default:
                ViewHolder viewHolder = (ViewHolder) holder;
                try {
                    if (position < recyclerViewItemsFiltered.size()) {
                        try {
                            // The icon value is passed to setImageResource, so it must be a
                            // drawable resource id.
                            CategoriesCamModel category = (CategoriesCamModel) recyclerViewItemsFiltered.get(viewHolder.getAbsoluteAdapterPosition());

                            viewHolder.icon.setImageResource(category.getCategory_icon());
                            viewHolder.name.setText(category.getCategory_name());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }

                        // A new listener replaces the old one on every bind. It reads the holder's
                        // position when tapped, not when bound, so it follows items that moved
                        // since binding.
                        viewHolder.layout.setOnClickListener(v -> {

                            // A tap while the list is being updated has no position and opens
                            // nothing.
                            if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Remember the clicked item for the Facebook interstitial dismiss handler.
                            this.position = viewHolder.getAbsoluteAdapterPosition();

                            if (Constants.ADS_SHOW_ADS) {
                                // The counter is shared through DrawerActivity and reset to 0 only
                                // by ad dismiss handlers. Starting from 0, three taps open
                                // directly (0→1→2→3). The fourth tap sees 3 and takes the
                                // interstitial path. If no ad is ready, the count stays at 3, so
                                // later taps keep trying the ad path.
                                if (DrawerActivity.clickCount >= 3) {
                                    if (Constants.ADS_ADMOB_ONLY) {
                                        interstitialAdMobOnly(viewHolder.getAbsoluteAdapterPosition());
                                    } else if (Constants.ADS_FACEBOOK_ONLY) {
                                        interstitialFacebookOnly(viewHolder.getAbsoluteAdapterPosition());
                                    } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                                        interstitialAdMobElseFacebook(viewHolder.getAbsoluteAdapterPosition());
                                    } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                                        interstitialFacebookElseAdMob(viewHolder.getAbsoluteAdapterPosition());
                                    }
                                } else {
                                    DrawerActivity.clickCount++;
                                    Intent intent = new Intent(context, AllCameras.class);
                                    // The category code travels to AllCameras under the "category"
                                    // extra key, the same key used by every other open path in
                                    // this adapter.
                                    intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(viewHolder.getAbsoluteAdapterPosition())).getCategory_code());
                                    context.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(context, AllCameras.class);
                                intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(viewHolder.getAbsoluteAdapterPosition())).getCategory_code());
                                context.startActivity(intent);
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // NativeAdLayout is checked before LinearLayout, so an object matching both counts as a
        // Facebook ad. Everything else, including CategoriesCamModel, is a menu item.
        if (recyclerViewItemsFiltered.get(position) instanceof NativeAdLayout) {
            return FACEBOOK_NATIVE_AD_VIEW;
        } else if (recyclerViewItemsFiltered.get(position) instanceof LinearLayout) {
            return ADMOB_NATIVE_AD_VIEW;
        } else {
            return MENU_ITEM_VIEW_TYPE;
        }
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter; all of them write into the same
        // recyclerViewItemsFiltered field.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // This runs on a worker thread: the list is built here and becomes the adapter's
                // only in publishResults, right before the notify call.
                ArrayList<Object> recyclerViewItemsFiltered = CategoryRecyclerViewAdapter.this.recyclerViewItemsFiltered;
                // An empty query restores the full list, ad views included.
                if (charString.isEmpty()) {
                    recyclerViewItemsFiltered = recyclerViewItems;
                } else {
                    try {
                        ArrayList<Object> filteredList = new ArrayList<>();
                        // Only CategoriesCamModel entries can pass, so ad views vanish while a
                        // query is active. Matching is a case-insensitive substring test: "BEA"
                        // keeps "Beach" and "Sea Bears" but drops "Lake".
                        for (Object object : recyclerViewItems) {
                            if (object instanceof CategoriesCamModel) {
                                try {
                                    CategoriesCamModel categoriesModel = (CategoriesCamModel) object;
                                    if (categoriesModel.getCategory_name().toLowerCase().contains(charString.toLowerCase())) {
                                        filteredList.add(categoriesModel);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        recyclerViewItemsFiltered = filteredList;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = recyclerViewItemsFiltered;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. Swapping the list and calling notifyDataSetChanged
                // rebinds every visible row against the new positions.
                recyclerViewItemsFiltered = (ArrayList<Object>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return recyclerViewItemsFiltered.size();
    }

    /**
     * Shows the AdMob ad when one is loaded. On dismiss it loads a new one without fallback,
     * resets the counter and opens the category at the captured position. With no ad ready it
     * opens the category at once and leaves the counter as it is.
     */
    private void interstitialAdMobOnly(int position) {
        if (mAdMobInterstitial != null) {
            mAdMobInterstitial.show((DrawerActivity) context);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadAdMobInterstitial(false);
                    DrawerActivity.clickCount = 0;
                    Intent intent = new Intent(context, AllCameras.class);
                    intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
                    context.startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent(context, AllCameras.class);
            intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
            context.startActivity(intent);
        }
    }

    /**
     * When the Facebook ad is shown, opening the category is left to onInterstitialDismissed in
     * loadFacebookInterstitial, which uses the position field.
     */
    private void interstitialFacebookOnly(int position) {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent intent = new Intent(context, AllCameras.class);
            intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
            context.startActivity(intent);
        }
    }

    /**
     * Prefers a ready AdMob ad, then a ready Facebook ad, then a direct open. After an AdMob
     * dismiss it reloads with fallback on, so a failed AdMob load next time triggers a Facebook
     * load.
     */
    private void interstitialAdMobElseFacebook(int position) {
        if (mAdMobInterstitial != null) {
            mAdMobInterstitial.show((DrawerActivity)context);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadAdMobInterstitial(true);
                    DrawerActivity.clickCount = 0;
                    Intent intent = new Intent(context, AllCameras.class);
                    intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
                    context.startActivity(intent);
                }
            });
        } else {
            if (mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            } else {
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Reverse preference: a ready Facebook ad, then AdMob, then a direct open. After an AdMob
     * dismiss it reloads Facebook with fallback on.
     */
    private void interstitialFacebookElseAdMob(int position) {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            if (mAdMobInterstitial != null) {
                mAdMobInterstitial.show((DrawerActivity)context);
                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadFacebookInterstitial(true);
                        DrawerActivity.clickCount = 0;
                        Intent intent = new Intent(context, AllCameras.class);
                        intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
                        context.startActivity(intent);
                    }
                });
            } else {
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
                context.startActivity(intent);
            }
        }
    }

    /**
     * If the load fails and admob is true, one AdMob load follows with fallback off, so a pair of
     * failures ends after two attempts instead of bouncing between networks.
     */
    private void loadFacebookInterstitial(boolean admob) {

        AbstractAdListener listener = new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                DrawerActivity.clickCount = 0;
                // Reloads with this same listener, so the fallback choice and the dismiss behavior
                // carry over to every later Facebook ad.
                mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                Intent intent = new Intent(context, AllCameras.class);
                // Uses the position field set by the last tap, because this listener outlives any
                // single click.
                intent.putExtra("category", ((CategoriesCamModel) recyclerViewItemsFiltered.get(position)).getCategory_code());
                context.startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);

                if (admob) {
                    loadAdMobInterstitial(false);
                }
            }
        };

        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Mirrors loadFacebookInterstitial: when facebook is true, a failed load starts one Facebook
     * load with fallback off. The result arrives asynchronously in mAdMobInterstitial.
     */
    private void loadAdMobInterstitial(boolean facebook) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The only place mAdMobInterstitial becomes non-null, which is what the
                        // interstitial methods test before showing.
                        mAdMobInterstitial = interstitialAd;
                        Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mAdMobInterstitial = null;

                        if (facebook) {
                            loadFacebookInterstitial(false);
                        }
                        Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
                    }
                });
    }
}
