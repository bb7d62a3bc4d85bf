/*
 * Shows a searchable list of countries with prebuilt native ad views mixed in, and opens the
 * AllCameras screen for the tapped country, sometimes behind a full-screen interstitial ad. The
 * constructor picks one of four ad modes from the Constants flags and starts loading
 * interstitials. A country tap either opens AllCameras with the country code right away, or, once
 * DrawerActivity.clickCount has reached 3, goes through one of four show methods that open it when
 * the ad is dismissed, or at once if no ad is ready. Rows come from recyclerViewItemsFiltered,
 * which the Filter replaces, and each row's view type follows the runtime class of its item. The
 * two interstitial fields, the position field and the static click counter are shared state across
 * taps and ad callbacks.
 */
package com.sellerel.android.webcamapplication.countrieswebcams;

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
import com.facebook.ads.AudienceNetworkAds;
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
import java.util.List;

/**
 * Items are plain Objects: CountriesCamModel rows, NativeAdLayout views for Facebook ads and
 * LinearLayout views for AdMob ads, all held in one list in display order.
 */
public class CountriesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * The full list as passed in; the filtered field starts as this same list object, and an empty
     * query sets it back to this object.
     */
    private final List<Object> recyclerViewItems;
    private List<Object> recyclerViewItemsFiltered;

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int FACEBOOK_NATIVE_AD_VIEW = 1;
    private static final int ADMOB_NATIVE_AD_VIEW = 2;
    /**
     * Set on each country tap and read by the Facebook dismissal listener, because Facebook's
     * show() takes no per-call callback that could carry the tapped position.
     */
    private int position;
    //facebook
    private final com.facebook.ads.InterstitialAd mInterstitialAd;
    //admob
    private InterstitialAd mAdMobInterstitial;

    /**
     * The Facebook SDK is initialised and its interstitial object created even when ads are off;
     * only loading depends on the flags. The flags are tested in order, so if several are true the
     * first one wins. The boolean asks a loader to try the other network if its own load fails: in
     * ADS_ADMOB_ELSE_FACEBOOK mode a failed AdMob load starts a Facebook load with false, so the
     * fallback stops after one hop.
     */
    public CountriesRecyclerViewAdapter(Context context, List<Object> data) {
        this.context = context;
        this.recyclerViewItems = data;
        this.recyclerViewItemsFiltered = data;
        AudienceNetworkAds.initialize(context);
        mInterstitialAd = new com.facebook.ads.InterstitialAd(context, Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID);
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
     * Inflates one layout per view type: country rows get country_cam_videos_layout, AdMob ads get
     * native_ad_item, and Facebook ads and any unknown type share native_ad_container. The ad
     * holders keep no child references, because the ad view itself is attached in
     * onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {

            case ADMOB_NATIVE_AD_VIEW: {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.native_ad_item, parent, false);
                viewHolder = new AdMobNativeAdHolder(view);
                break;
            }
            case MENU_ITEM_VIEW_TYPE: {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.country_cam_videos_layout, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
            case FACEBOOK_NATIVE_AD_VIEW:
            default: {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.native_ad_container, parent, false);
                viewHolder = new AdViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Ad rows move the prebuilt ad view from the item list into the holder's root. The root is
     * emptied first, and the ad view is detached from any earlier parent, because Android throws
     * IllegalStateException when adding a view that already has a parent, as happens when a
     * different recycled holder showed it before. RuntimeExceptions are caught and printed, so a
     * bad cast or index leaves the row empty instead of crashing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ADMOB_NATIVE_AD_VIEW:
                AdMobNativeAdHolder admobNativeAdHolder = (AdMobNativeAdHolder) holder;
                try {
                    // This reads the unfiltered list while the type came from the filtered one. A
                    // non-empty query keeps only country rows, so ad types appear only when the
                    // filtered list is the full list and the two indexes agree.
                    LinearLayout nativeAd = (LinearLayout) recyclerViewItems.get(position);

                    final ViewGroup nativeAdContainer = (ViewGroup) admobNativeAdHolder.itemView;

                    if (nativeAdContainer.getChildCount() > 0)
                        nativeAdContainer.removeAllViews();
                    // if nativeAd has a parent, detach it.
                    if (nativeAd.getParent() != null)
                        ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);

                    nativeAdContainer.addView(nativeAd);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            case MENU_ITEM_VIEW_TYPE: {
                ViewHolder countryCamHolder = (ViewHolder) holder;
                try {
                    // Guards the get below, so a position past the end of the current filtered
                    // list binds nothing.
                    if (position < recyclerViewItemsFiltered.size()) {
                        CountriesCamModel countryCamModel = (CountriesCamModel) recyclerViewItemsFiltered.get(position);
                        countryCamHolder.country_flag.setImageResource(countryCamModel.getCountry_flag());
                        countryCamHolder.country_name.setText(countryCamModel.getCountry_name());
                        countryCamHolder.layout.setOnClickListener(v -> {
                            // The position is read at click time rather than taken from bind time,
                            // since a refilter may have moved rows since this holder was bound.
                            this.position = countryCamHolder.getAbsoluteAdapterPosition();
                            try {
                                if (Constants.ADS_SHOW_ADS) {
                                    // Gating example: from 0, taps one to three open directly and
                                    // raise the counter to 3, and the fourth tap takes the ad
                                    // path. Only the ad dismissal callbacks reset it to 0, so
                                    // while no ad is ready every tap tries the ad path again and
                                    // opens directly without counting.
                                    if (DrawerActivity.clickCount >= 3) {
                                        if (Constants.ADS_ADMOB_ONLY) {
                                            interstitialAdMobOnly(countryCamHolder.getAbsoluteAdapterPosition());
                                        } else if (Constants.ADS_FACEBOOK_ONLY) {
                                            interstitialFacebookOnly(countryCamHolder.getAbsoluteAdapterPosition());
                                        } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                                            interstitialAdMobElseFacebook(countryCamHolder.getAbsoluteAdapterPosition());
                                        } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                                            interstitialFacebookElseAdMob(countryCamHolder.getAbsoluteAdapterPosition());
                                        }
                                    } else {
                                        DrawerActivity.clickCount++;
                                        Intent intent = new Intent(context, AllCameras.class);
                                        intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(countryCamHolder.getAbsoluteAdapterPosition())).getCountry_code());
                                        context.startActivity(intent);
                                    }
                                } else {
                                    // With ads off, each tap opens the country at once and leaves
                                    // the counter untouched.
                                    Intent intent = new Intent(context, AllCameras.class);
                                    intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(countryCamHolder.getAbsoluteAdapterPosition())).getCountry_code());
                                    context.startActivity(intent);
                                }

                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        });

                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            }
            case FACEBOOK_NATIVE_AD_VIEW:
            default:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                try {
                    if (position < recyclerViewItemsFiltered.size()) {
                        // As in the AdMob case, the bound check uses the filtered size but the
                        // view comes from the full list; they match whenever this type can occur.
                        NativeAdLayout nativeAd = (NativeAdLayout) recyclerViewItems.get(position);
                        final ViewGroup nativeAdContainer = (ViewGroup) adViewHolder.itemView;
                        if (nativeAdContainer.getChildCount() > 0)
                            nativeAdContainer.removeAllViews();
                        // if nativeAd has a parent, detach it.
                        if (nativeAd.getParent() != null)
                            ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);

                        nativeAdContainer.addView(nativeAd);

                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The type depends only on the item's runtime class: NativeAdLayout is tested before
     * LinearLayout, and anything else, including CountriesCamModel, becomes a country row.
     */
    @Override
    public int getItemViewType(int position) {
        if (recyclerViewItemsFiltered.get(position) instanceof NativeAdLayout) {
            return FACEBOOK_NATIVE_AD_VIEW;
        }
        if (recyclerViewItemsFiltered.get(position) instanceof LinearLayout) {
            return ADMOB_NATIVE_AD_VIEW;
        }
        return MENU_ITEM_VIEW_TYPE;
    }


    /**
     * The count follows the filtered list, so a non-empty query drops every ad row.
     */
    @Override
    public int getItemCount() {
        return recyclerViewItemsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // An empty query restores the full list, ads included. A non-empty query keeps
                // only country rows whose name contains the query, ignoring case, so ads are
                // hidden while searching.
                // This runs on a worker thread: the list is built here and becomes the adapter's
                // only in publishResults, right before the notify call.
                List<Object> recyclerViewItemsFiltered = CountriesRecyclerViewAdapter.this.recyclerViewItemsFiltered;
                // Matching is a case-insensitive substring test in the default locale; a query
                // "ger" keeps a row named "Germany". Items that are not CountriesCamModel are
                // skipped. If the loop throws, the local still holds the previous filtered list,
                // so the display stays as it was.
                if (charString.isEmpty()) {
                    recyclerViewItemsFiltered = recyclerViewItems;
                } else {
                    try {
                        List<Object> filteredList = new ArrayList<>();
                        for (Object item : recyclerViewItems) {
                            if (item instanceof CountriesCamModel) {
                                CountriesCamModel countriesCamModel = (CountriesCamModel) item;
                                if (countriesCamModel.getCountry_name().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(countriesCamModel);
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

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the main thread, so swapping the list and calling
                // notifyDataSetChanged here keeps count and bind on the same list. Every visible
                // row is rebound.
                recyclerViewItemsFiltered = (List<Object>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The root view is the ad container; its child is replaced on every bind.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Same as AdViewHolder, but for AdMob ads built as LinearLayout views.
     */
    public static class AdMobNativeAdHolder extends RecyclerView.ViewHolder {

        public AdMobNativeAdHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches the row's child views once, so binding avoids repeated findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView view, country_name;
        ImageView country_flag;
        LinearLayout layout;

        ViewHolder(View view) {
            super(view);
            country_flag = view.findViewById(R.id.country_flag);
            country_name = view.findViewById(R.id.country_name);
            layout = view.findViewById(R.id.layout);
            this.view = view.findViewById(R.id.view);
        }
    }

    /**
     * The listener passes itself to the reload on dismissal, so each later Facebook ad keeps this
     * same behaviour: the counter is reset, the next ad loads, and AllCameras opens for the
     * position field. On error it falls back to AdMob only when asked, and that AdMob load is
     * started with false, so the two networks never keep handing failures back and forth.
     */
    private void loadFacebookInterstitial(boolean nextAds_AdMob) {
        AbstractAdListener interstitialAdFacebookListener = new AbstractAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                DrawerActivity.clickCount = 0;
                mInterstitialAd.loadAd(
                        mInterstitialAd.buildLoadAdConfig()
                                .withAdListener(this)
                                .build());
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(position)).getCountry_code());
                context.startActivity(intent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                if (nextAds_AdMob) {
                    loadAdMobInterstitial(false);
                }


            }

        };
        // Now we call mInterstitialAd.buildLoadAdConfig().withAdListener to
        // load a new ad.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdFacebookListener)
                        .build());
    }

    /**
     * Loading is asynchronous: a loaded ad is stored in mAdMobInterstitial, which the show methods
     * test for null, and a failure sets it to null and optionally starts a Facebook load.
     */
    private void loadAdMobInterstitial(boolean nextAd_Facebook) {
        // load an interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mAdMobInterstitial = interstitialAd;
                        Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mAdMobInterstitial = null;
                        if (nextAd_Facebook) {
                            loadFacebookInterstitial(false);
                        }
                        Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
                    }
                });
    }

    /**
     * The cast means context must be a DrawerActivity. On dismissal the counter is reset, a new
     * AdMob ad is requested with no Facebook fallback, and the country captured at tap time in
     * positionIntent is opened. If no ad is loaded, the country opens at once.
     */
    private void interstitialAdMobOnly(int positionIntent) {
        if (mAdMobInterstitial != null) {
            mAdMobInterstitial.show((DrawerActivity) context);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    DrawerActivity.clickCount = 0;
                    requestAdMobInterstitial();
                    Intent intent = new Intent(context, AllCameras.class);
                    intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(positionIntent)).getCountry_code());
                    context.startActivity(intent);

                }
            });
        } else {
            Intent intent = new Intent(context, AllCameras.class);
            intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(positionIntent)).getCountry_code());
            context.startActivity(intent);
        }
    }

    /**
     * Navigation after a shown ad happens in the listener set up by loadFacebookInterstitial and
     * uses the position field, not positionIntent. When no ad is loaded, the country opens at once
     * and no new load is started here.
     */
    private void interstitialFacebookOnly(int positionIntent) {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent intent = new Intent(context, AllCameras.class);
            intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(positionIntent)).getCountry_code());
            context.startActivity(intent);
        }
    }

    /**
     * AdMob is tried first, then Facebook, then direct navigation. In this mode the Facebook
     * object only holds an ad if an earlier AdMob load failed and started the fallback load.
     */
    private void interstitialAdMobElseFacebook(int positionIntent) {
        if (mAdMobInterstitial != null) {
            mAdMobInterstitial.show((DrawerActivity) context);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    DrawerActivity.clickCount = 0;
                    requestAdMobInterstitial();
                    Intent intent = new Intent(context, AllCameras.class);
                    intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(positionIntent)).getCountry_code());
                    context.startActivity(intent);

                }
            });
        } else {
            if (mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            } else {
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(positionIntent)).getCountry_code());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Mirror of the AdMob-first order: a loaded Facebook ad wins and navigates through its
     * listener, then AdMob with its own dismissal callback, then direct navigation.
     */
    private void interstitialFacebookElseAdMob(int positionIntent) {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            if (mAdMobInterstitial != null) {
                mAdMobInterstitial.show((DrawerActivity) context);
                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        DrawerActivity.clickCount = 0;
                        requestAdMobInterstitial();
                        Intent intent = new Intent(context, AllCameras.class);
                        intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(positionIntent)).getCountry_code());
                        context.startActivity(intent);

                    }
                });
            } else {
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("country", ((CountriesCamModel) recyclerViewItemsFiltered.get(positionIntent)).getCountry_code());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Reload used after every AdMob dismissal, in every mode. It works like
     * loadAdMobInterstitial(false): on failure it only clears the field and never falls back to
     * Facebook.
     */
    private void requestAdMobInterstitial() {
        // load an interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mAdMobInterstitial = interstitialAd;
                        Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mAdMobInterstitial = null;
                        Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
                    }
                });
    }

}
