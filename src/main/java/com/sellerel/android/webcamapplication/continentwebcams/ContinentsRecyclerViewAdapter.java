/*
 * Binds a mixed list of continent entries and ready-made Facebook and AdMob native ad views into a
 * RecyclerView, picking the holder from each element's runtime type. Tapping a continent opens
 * AllCameras with that continent's code. When ads are on and the static DrawerActivity.clickCount
 * has reached 3, an interstitial is shown first, and navigation waits for it to be dismissed. The
 * constructor preloads interstitials according to the Constants flags. The load methods fall back
 * to the other network on failure and reload after a dismissal, so the show methods share the two
 * interstitial fields and the position field.
 */
package com.sellerel.android.webcamapplication.continentwebcams;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ContinentsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Elements are NativeAdLayout (Facebook ad), LinearLayout (AdMob ad) or anything else, which
     * is treated as a continent row and cast to ContinentsCamModel when bound.
     */
    private final ArrayList<Object> continentsCamModelArrayList;
    /**
     * Null until an AdMob load succeeds, and reset to null when a load fails; the show methods
     * test it to choose between showing the ad and navigating directly.
     */
    private InterstitialAd mAdMobInterstitial;
    /**
     * Created even when ads are off, but its listener is only attached by
     * loadFacebookInterstitial, so dismissal-driven navigation needs a load to have run first.
     */
    private final com.facebook.ads.InterstitialAd mInterstitialAd;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int FACEBOOK_NATIVE_AD_VIEW = 1;
    private static final int ADMOB_NATIVE_AD_VIEW = 2;
    /**
     * Last tapped adapter position; the Facebook dismiss listener reads it because that listener
     * is built at load time, before any click is known.
     */
    private int position;

    public ContinentsRecyclerViewAdapter(Context context, ArrayList<Object> continentsCamModelArrayList) {
        this.context = context;
        this.continentsCamModelArrayList = continentsCamModelArrayList;

        mInterstitialAd = new com.facebook.ads.InterstitialAd(context, Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID);
        // The flags are checked in a fixed order and the first true one wins; the boolean passed
        // says whether a failed load should try the other network once.
        if(Constants.ADS_SHOW_ADS) {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the inflated layout matches the element class at
        // that position.
        switch (viewType) {
            case FACEBOOK_NATIVE_AD_VIEW:
                View itemView = LayoutInflater.from(context).inflate(R.layout.native_ad_container, parent, false);
                return new AdViewHolder(itemView);
            case ADMOB_NATIVE_AD_VIEW:
                View itemAdmobView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, parent, false);
                return new AdMobNativeAdHolder(itemAdmobView);
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.continent_cam_videos_layout, parent, false);
                return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case FACEBOOK_NATIVE_AD_VIEW:
                try {
                    if (position < continentsCamModelArrayList.size()) {
                        AdViewHolder adViewHolder = (AdViewHolder) holder;
                        // Reads the holder's current adapter position rather than the bind
                        // parameter; a failed cast lands in the catch below.
                        NativeAdLayout nativeAdLayout = (NativeAdLayout) continentsCamModelArrayList.get(adViewHolder.getAbsoluteAdapterPosition());
                        ViewGroup viewGroup = (ViewGroup) adViewHolder.itemView;
                        // A recycled holder may still contain the ad view it showed before, so it
                        // is emptied to hold exactly one ad.
                        if (viewGroup.getChildCount() > 0) {
                            viewGroup.removeAllViews();
                        }
                        // A view can have only one parent, and addView throws if this ad view is
                        // still attached to another holder, so it is detached first.
                        if (nativeAdLayout.getParent() != null) {
                            ((ViewGroup) nativeAdLayout.getParent()).removeView(nativeAdLayout);
                        }
                        viewGroup.addView(nativeAdLayout);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            case ADMOB_NATIVE_AD_VIEW:
                AdMobNativeAdHolder adMobNativeAdHolder = (AdMobNativeAdHolder) holder;
                try {
                    // Same detach-and-attach sequence as the Facebook branch, applied to the AdMob
                    // ad container.
                    LinearLayout linearLayout = (LinearLayout) continentsCamModelArrayList.get(adMobNativeAdHolder.getAbsoluteAdapterPosition());
                    ViewGroup viewGroup = (ViewGroup) adMobNativeAdHolder.itemView;
                    if (viewGroup.getChildCount() > 0) {
                        viewGroup.removeAllViews();
                    }
                    if (linearLayout.getParent() != null) {
                        ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
                    }
                    viewGroup.addView(linearLayout);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Continent rows are bound only for positions inside the list; anything else
                // leaves the holder unchanged.
                if (position < continentsCamModelArrayList.size()) {
                    ViewHolder continentHolder = (ViewHolder) holder;
                    ContinentsCamModel continentsCamModel = (ContinentsCamModel) continentsCamModelArrayList.get(holder.getAbsoluteAdapterPosition());
                    continentHolder.img_bg.setImageResource(continentsCamModel.getContinent());
                    continentHolder.map.setImageResource(continentsCamModel.getContinent_map());
                    continentHolder.name.setText(continentsCamModel.getContinent_name());
                    // The listener reads the adapter position at tap time, but the
                    // direct-navigation branches use the model captured when the row was bound.
                    continentHolder.layout.setOnClickListener(view -> {
                        // Stored before any ad path runs so that the Facebook dismiss listener
                        // navigates to this row.
                        this.position = continentHolder.getAbsoluteAdapterPosition();
                        if (Constants.ADS_SHOW_ADS) {
                            // Example: with clickCount at 0, 1 and 2 the taps navigate directly
                            // and increment it. With the count at 3, the next tap goes down an ad
                            // path, and that path resets the counter to 0 either on dismissal or
                            // at once when no ad is ready.
                            if (DrawerActivity.clickCount >= 3) {
                                if (Constants.ADS_ADMOB_ONLY) {
                                    interstitialAdMobOnly(continentHolder.getAbsoluteAdapterPosition());
                                } else if (Constants.ADS_FACEBOOK_ONLY) {
                                    interstitialFacebookOnly(continentHolder.getAbsoluteAdapterPosition());
                                } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                                    interstitialAdMobElseFacebook(continentHolder.getAbsoluteAdapterPosition());
                                } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                                    interstitialFacebookElseAdMob(continentHolder.getAbsoluteAdapterPosition());
                                }
                            } else {
                                DrawerActivity.clickCount++;
                                Intent intent = new Intent(context, AllCameras.class);
                                intent.putExtra("continent", continentsCamModel.getContinent_code());
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, AllCameras.class);
                            intent.putExtra("continent", continentsCamModel.getContinent_code());
                            context.startActivity(intent);
                        }
                    });
                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // NativeAdLayout is tested before LinearLayout; any other element becomes a continent row.
        if (continentsCamModelArrayList.get(position) instanceof NativeAdLayout) {
            return FACEBOOK_NATIVE_AD_VIEW;
        } else if (continentsCamModelArrayList.get(position) instanceof LinearLayout) {
            return ADMOB_NATIVE_AD_VIEW;
        } else {
            return MENU_ITEM_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return continentsCamModelArrayList.size();
    }

    /**
     * Caches the continent row's views; layout is the whole clickable area.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img_bg;
        ImageView map;
        TextView name;
        RelativeLayout layout;
        ViewHolder(View view) {
            super(view);
            img_bg = view.findViewById(R.id.bg_img);
            map = view.findViewById(R.id.googleMap);
            name = view.findViewById(R.id.name);
            layout = view.findViewById(R.id.layout);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View view) {
            super(view);
        }
    }

    public static class AdMobNativeAdHolder extends RecyclerView.ViewHolder {
        public AdMobNativeAdHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Loads the Facebook interstitial with a listener that does both the post-ad navigation and
     * the reload, so every later show() of this ad relies on it. On an error it tries AdMob once
     * when loadAdMob is true.
     */
    private void loadFacebookInterstitial(final boolean loadAdMob) {
        AbstractAdListener interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                DrawerActivity.clickCount = 0;
                // Uses the position field, not a captured click position, because the listener
                // outlives individual taps.
                Object item = continentsCamModelArrayList.get(position);
                if (item instanceof ContinentsCamModel) {
                    final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                    Intent intent = new Intent(context, AllCameras.class);
                    intent.putExtra("continent", continentsCamModel.getContinent_code());
                    context.startActivity(intent);
                }
                // The reload follows the flags: FACEBOOK_ONLY reloads without fallback,
                // FACEBOOK_ELSE_ADMOB reloads with AdMob fallback, and ADMOB_ELSE_FACEBOOK goes
                // back to loading AdMob first.
                if (Constants.ADS_FACEBOOK_ONLY)
                    loadFacebookInterstitial(false);
                else if (Constants.ADS_FACEBOOK_ELSE_ADMOB)
                    loadFacebookInterstitial(true);
                else if (Constants.ADS_ADMOB_ELSE_FACEBOOK)
                    loadAdMobInterstitial(true);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // Passing false stops the fallback chain after one hop, so two failing networks do
                // not keep triggering each other.
                if (loadAdMob){
                    loadAdMobInterstitial(false);
                }
            }
        };
        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Requests an AdMob interstitial asynchronously and only stores it when the callback fires, so
     * a tap made before loading finishes sees null. A failure falls back to Facebook when
     * loadFacebook is true.
     */
    private void loadAdMobInterstitial(final boolean loadFacebook) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mAdMobInterstitial = interstitialAd;
                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clearing the field sends later taps to the fallback or to direct navigation
                // instead of to a stale ad.
                mAdMobInterstitial = null;
                if (loadFacebook)
                    loadFacebookInterstitial(false);
                Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
            }
        });
    }

    /**
     * Shows a loaded AdMob ad and navigates to clickedPosition once it is dismissed; with no ad
     * loaded, it resets the counter and navigates at once.
     */
    private void interstitialAdMobOnly(final int clickedPosition) {
        if(mAdMobInterstitial != null) {
            // The context must be a DrawerActivity for this cast to succeed.
            mAdMobInterstitial.show((DrawerActivity)context);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    DrawerActivity.clickCount = 0;
                    Object item = continentsCamModelArrayList.get(clickedPosition);
                    if (item instanceof ContinentsCamModel) {
                        final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                        Intent intent = new Intent(context, AllCameras.class);
                        intent.putExtra("continent", continentsCamModel.getContinent_code());
                        context.startActivity(intent);
                        // The reload only happens when the tapped element was a continent row, and
                        // it runs without a Facebook fallback.
                        loadAdMobInterstitial(false);
                    }
                }
            });
        } else {
            DrawerActivity.clickCount = 0;
            Object item = continentsCamModelArrayList.get(clickedPosition);
            if (item instanceof ContinentsCamModel) {
                final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("continent", continentsCamModel.getContinent_code());
                context.startActivity(intent);
            }
        }
    }

    private void interstitialFacebookOnly(final int clickedPosition) {
        if (mInterstitialAd.isAdLoaded()) {
            // Navigation happens later, in the listener set up by loadFacebookInterstitial, which
            // uses the position field rather than clickedPosition.
            mInterstitialAd.show();
        } else {
            // The Facebook ad is not loaded, so the tap navigates directly and starts a new
            // three-tap cycle.
            DrawerActivity.clickCount = 0;
            Object item = continentsCamModelArrayList.get(clickedPosition);
            if (item instanceof ContinentsCamModel) {
                final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("continent", continentsCamModel.getContinent_code());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Tries a loaded AdMob ad first, then a loaded Facebook ad, then direct navigation.
     */
    private void interstitialAdMobElseFacebook(final int clickedPosition) {
        if(mAdMobInterstitial != null) {
            mAdMobInterstitial.show((DrawerActivity)context);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    DrawerActivity.clickCount = 0;
                    Object item = continentsCamModelArrayList.get(clickedPosition);
                    if (item instanceof ContinentsCamModel) {
                        final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                        Intent intent = new Intent(context, AllCameras.class);
                        intent.putExtra("continent", continentsCamModel.getContinent_code());
                        context.startActivity(intent);
                    }
                    // After an AdMob dismissal the next load keeps the same priority, AdMob with
                    // Facebook fallback, whatever the element type.
                    loadAdMobInterstitial(true);
                }
            });
        } else if (mInterstitialAd.isAdLoaded()) {
            // Navigation for this branch comes from the listener attached in
            // loadFacebookInterstitial, using the position field.
            mInterstitialAd.show();
        } else {
            // Neither interstitial is ready, so the counter is reset and the row opens
            // immediately.
            DrawerActivity.clickCount = 0;
            Object item = continentsCamModelArrayList.get(clickedPosition);
            if (item instanceof ContinentsCamModel) {
                final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("continent", continentsCamModel.getContinent_code());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Mirror of interstitialAdMobElseFacebook with Facebook tried first; its Facebook branch
     * navigates through the load-time listener.
     */
    private void interstitialFacebookElseAdMob(final int clickedPosition) {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            if(mAdMobInterstitial != null) {
                mAdMobInterstitial.show((DrawerActivity)context);
                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        DrawerActivity.clickCount = 0;
                        Object item = continentsCamModelArrayList.get(clickedPosition);
                        if (item instanceof ContinentsCamModel) {
                            final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                            Intent intent = new Intent(context, AllCameras.class);
                            intent.putExtra("continent", continentsCamModel.getContinent_code());
                            context.startActivity(intent);
                        }
                        // Reloads Facebook with AdMob fallback, keeping Facebook as the preferred
                        // network.
                        loadFacebookInterstitial(true);
                    }
                });
            } else {
                // Neither ad is available, so the counter is reset and the tap goes straight to
                // AllCameras.
                DrawerActivity.clickCount = 0;
                Object item = continentsCamModelArrayList.get(clickedPosition);
                if (item instanceof ContinentsCamModel) {
                    final ContinentsCamModel continentsCamModel = (ContinentsCamModel) item;
                    Intent intent = new Intent(context, AllCameras.class);
                    intent.putExtra("continent", continentsCamModel.getContinent_code());
                    context.startActivity(intent);
                }
            }
        }
    }
}
