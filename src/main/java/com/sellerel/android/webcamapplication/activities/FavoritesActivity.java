/*
 * Shows the user's saved webcams from DatabaseHelper in a vertical RecyclerView and mixes Facebook
 * native ads around and into that list. onCreate loads every saved webcam into recyclerViewItems
 * and then picks an ad layout by list size. An empty list gets an ad and a banner in fixed
 * containers plus the no-content text, and one to three items get only a banner, in Facebook-only
 * mode. More than five items get ad placeholders inserted into the list itself. Those placeholders
 * are filled one at a time: each load callback advances the shared loadingIndex by ITEMS_PER_AD
 * and loads the next one.
 */
package com.sellerel.android.webcamapplication.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.favoritecams.FavoritesRecyclerViewAdapter;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends AppCompatActivity implements ShowNativeAd.NativeAdLoadListener{
    /**
     * Ad spacing in the list: placeholders go at positions 4, 9, 14 and so on, so each ad follows
     * four webcams.
     */
    private static final int ITEMS_PER_AD = 5;


    // RecyclerView
    FavoritesRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Holds webcam records and ad placeholder views side by side. The adapter gets this same list,
     * so anything inserted before setAdapter is shown.
     */
    List<Object> recyclerViewItems = new ArrayList<>();

    // Database
    DatabaseHelper db;

    // UI components
    RecyclerView favorites;
    RecyclerView.LayoutManager layoutManager;
    TextView no_content;

    /**
     * The first native ad to be loaded.
     */
    private int loadingIndex = ITEMS_PER_AD - 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The light status bar flag exists only from API 23; it makes the status bar icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_favorites);




        // Initialise toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the toolbar's up arrow, whose click arrives in onOptionsItemSelected as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }



        // RecyclerView
        favorites = findViewById(R.id.favorites);

        // Textviews
        no_content = findViewById(R.id.no_content);

        // Linear layout manager
        layoutManager = new LinearLayoutManager(this);

        // DB
        db = new DatabaseHelper(this);

        // Recyclerview
        favorites.setLayoutManager(layoutManager);

        // Load favorites from the database
        recyclerViewItems.addAll(db.getAllWebCams());


        // ShowNativeAd
        final ShowNativeAd showNativeAd = new ShowNativeAd(this);
        final NativeAdLayout native_ad_container = findViewById(R.id.native_ad_container);
        final NativeAdLayout native_ad_container_bottom = findViewById(R.id.native_ad_container_bottom);
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID);

        // If empty load ad
        if (recyclerViewItems.isEmpty()) {
            // With no favorites, both ads go into fixed containers outside the list. Index 0 is
            // passed, and no load listener is set on this ShowNativeAd.
            if (Constants.ADS_SHOW_ADS && (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK)) {
                showNativeAd.loadFbNativeBannerAd(nativeBannerAd, native_ad_container_bottom);
                showNativeAd.loadFbNativeAd(native_ad_container, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, 0);
            }

            // Show no content layout
            no_content.setVisibility(View.VISIBLE);
        } else {

            // If < 4 show Native Banner, if > 5 show Native ads in the list and Native Banner
            if (recyclerViewItems.size() < 4) {
                // Sizes 1 to 3 get a banner only, and only in Facebook-only mode. Sizes 4 and 5
                // match neither branch and get no ads.
                if (Constants.ADS_SHOW_ADS && Constants.ADS_FACEBOOK_ONLY) {
                    showNativeAd.loadFbNativeBannerAd(nativeBannerAd, native_ad_container_bottom);
                }
            } else if (recyclerViewItems.size() > ITEMS_PER_AD) {
                if (Constants.ADS_SHOW_ADS && (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK)) {
                    // Example: 12 webcams get placeholders at 4 (size 13) and 9 (size 14); the
                    // loop stops at 14, giving 2 ads.
                    addFbNativeAds();
                    // Must follow the insertion so that loadingIndex (initially 4) lands on a
                    // placeholder.
                    loadFbNativeAds();
                    showNativeAd.loadFbNativeBannerAd(nativeBannerAd, native_ad_container_bottom);
                }
            }

        }



        // Set the adapter
        recyclerViewAdapter = new FavoritesRecyclerViewAdapter(this,recyclerViewItems);
        // The adapter is built after the ad insertions, so its first layout already includes the
        // placeholders.
        favorites.setAdapter(recyclerViewAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow behaves like the back button; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Add native ads to the list of items and webCams.
     */
    private void addFbNativeAds() {
        if(recyclerViewItems.size() > (ITEMS_PER_AD - 1)) {
            // The bound re-reads size on each pass, so every insertion extends the range. Each
            // insert shifts later webcams down one, which keeps four webcams between ads. With 8
            // items, one ad goes in at 4 and the loop ends at 9.
            for (int i = (ITEMS_PER_AD - 1); i < recyclerViewItems.size(); i += ITEMS_PER_AD) {
                recyclerViewItems.add(i, new NativeAdLayout(this));
            }
        }
    }
    /**
     * Add native ads to the list of items and webCams.
     */
    private void addAdMobNativeAds() {
        if(recyclerViewItems.size() > (ITEMS_PER_AD - 1)) {
            for (int i = (ITEMS_PER_AD - 1); i < recyclerViewItems.size(); i += ITEMS_PER_AD) {
                // Uses the same spacing as the Facebook variant, but inserts LinearLayout
                // placeholders that loadAdMobNativeAds fills.
                recyclerViewItems.add(i, new LinearLayout(this));
            }
        }
    }


    /**
     * Load native ads in the items list.
     */
    private void loadFbNativeAds() {
        // Starts the chain at the first placeholder; each later ad is requested only after the
        // previous one loads.
        loadFbNativeAds(loadingIndex);
    }

    private void loadFbNativeAds(int index) {
        // The chain stops when the index runs past the list end or lands on something other than a
        // Facebook placeholder.
        if (index >= recyclerViewItems.size()) {
            return;
        }
        Object item = recyclerViewItems.get(index);
        if (!(item instanceof NativeAdLayout)) {
            return;
        }

        final NativeAdLayout native_ad_container = ((NativeAdLayout) item);
        final ShowNativeAd showNativeAd = new ShowNativeAd(this);
        // With this activity as listener, a successful load calls onFbNativeAdLoaded, which
        // requests the next ad.
        showNativeAd.setNativeAdLoadListener(this);
        showNativeAd.loadFbNativeAd(native_ad_container,Constants.FACEBOOK_MAIN_NATIVE_AD_ID, index);
    }

    private void loadAdMobNativeAds(int index) {
        if (index >= recyclerViewItems.size()) {
            return;
        }
        Object item = recyclerViewItems.get(index);
        if (!(item instanceof LinearLayout)) {
            return;
        }

        final LinearLayout ad_container = ((LinearLayout) item);
        // Load the Native  ad.
        final ShowNativeAd showNativeAd = new ShowNativeAd(this);
        showNativeAd.setNativeAdLoadListener(this);
        showNativeAd.showAdMobNativeAd(ad_container, index);
    }


    @Override
    public void onFbNativeAdLoaded() {
        // The increment happens before the call: loadingIndex goes 4 → 9 and the ad at 9 is
        // loaded. This matches the insertion step, so the index stays on placeholders.
        loadFbNativeAds(loadingIndex += ITEMS_PER_AD);
    }

    @Override
    public void onAdMobNativeAdLoaded() {
        // Shares loadingIndex with the Facebook chain and advances it by the same step.
        loadAdMobNativeAds(loadingIndex += ITEMS_PER_AD);
    }

    /**
     * No further load is requested here, so after a failure the remaining placeholders are never
     * filled.
     */
    @Override
    public void onAdMobNativeAdFailedToLoad(int error_code) {

    }

    @Override
    public void onFbNativeAdFailedToLoad(int error_code) {

    }
}
