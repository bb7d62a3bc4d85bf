/*
 * Builds the app's main screen: a toolbar with text and voice search, a side drawer and a bottom
 * navigation bar, both of which swap fragments into the nav_host_fragment container and keep their
 * icons and label colours in step. Bottom-bar taps go through changeFragment, which counts taps in
 * the static clickCount and, once the count reaches 3, picks one of four interstitial paths from
 * the Constants ad flags; the fragment then opens when the ad closes, or at once if no ad is
 * ready. The favourites entry and the back key share a second Facebook interstitial whose listener
 * reads the destination field to decide what to open. Search text is forwarded to whichever
 * fragment last registered through setFragmentCommunicator.
 */
package com.sellerel.android.webcamapplication.activities;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.fragments.AllWebCamsFragment;
import com.sellerel.android.webcamapplication.fragments.CategoriesFragment;
import com.sellerel.android.webcamapplication.fragments.ContinentsFragment;
import com.sellerel.android.webcamapplication.fragments.CountryFragment;
import com.sellerel.android.webcamapplication.fragments.MapFragment;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

import java.util.ArrayList;
import java.util.Locale;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

/**
 * Every member below assumes onCreate has already run: it finds the views and creates both
 * Facebook ads, and onDestroy calls destroy on those ads with no null check.
 */
public class DrawerActivity extends AppCompatActivity {

    /**
     * The bottom bar. onCreate replaces its item listener, and loadFragment and changeNavBarIcons
     * swap its menu icons so that the active tab shows its hover drawable.
     */
    BottomNavigationView navView;
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the options menu is built;
     * onActivityResult wraps its use in a RuntimeException catch.
     */
    SearchView searchView;

    /**
     * The drawer labels. changeDrawerTextColor recolours all five together, giving the active
     * entry colorPrimary and the others text_color_black.
     */
    TextView allCamerasText, categoriesText, countriesText, mapText, continentsText;
    /**
     * The drawer icons, set as a group by loadFragmentFromDrawer or changeDrawerIcons; the active
     * entry gets its hover drawable.
     */
    ImageView allCamerasIcon, categoriesIcon, countriesIcon, mapIcon, continentsIcon;
    /**
     * Every drawer row closes this after acting, and onBackPressed closes it first if it is open.
     */
    DuoDrawerLayout drawerLayout;

    /**
     * Receives each search text change. Only one receiver is held, so a fragment that registers
     * later replaces the earlier one; it is null until some fragment registers.
     */
    FragmentCommunicator fragmentCommunicator;

    /**
     * Two Facebook interstitials with the same placement, each with its own listener.
     * mFbInterstitialAd serves tab navigation. mFbExitFavoritesInterstitialAd serves exit and favourites and
     * routes on destination.
     */
    com.facebook.ads.InterstitialAd mFbInterstitialAd;
    com.facebook.ads.InterstitialAd mFbExitFavoritesInterstitialAd;

    /**
     * Holds the most recently loaded AdMob interstitial. It is null before the first load
     * completes and after any failed load, and every show path tests it for null to choose between
     * showing the ad and opening the content directly.
     */
    InterstitialAd mAdMobInterstitial;
    /**
     * Counter shared by tab and favourites taps; because it is static, it also survives a
     * recreated activity. Starting at 1, two counted taps raise it to 3, so the third tap is the
     * first to try an interstitial. After that it is reset to 0, so an ad is tried on every fourth
     * counted tap (0→1→2→3, then the ad).
     */
    public static int clickCount = 1;

    /**
     * Tells the listener on mFbExitFavoritesInterstitialAd what to open when its ad is dismissed: 1 for the
     * exit screen (set by onBackPressed), 2 for favourites (set by the favourites item). Any other
     * value, including the starting 0, opens nothing.
     */
    private int destination = 0;

    /**
     * Request code that links promptSpeechInput's startActivityForResult to the check in
     * onActivityResult.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;


    /**
     * Builds the screen in a fixed order: window flags, layout and toolbar, drawer toggle,
     * navigation, ads, then the tab and drawer listeners. The layout must be set before any
     * findViewById, and navView must be found before its listener is replaced.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens, even though the toolbar holds a
        // SearchView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The light-status-bar flag, which asks for dark status-bar icons, exists only from API 23
        // (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets onCreateOptionsMenu inflate the search
        // and mic items into it.
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the drawer to the toolbar's navigation button. The two string ids are
        // the accessibility descriptions for the open and closed states.
        DuoDrawerToggle duoDrawerToggle = new DuoDrawerToggle(this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        //noinspection deprecation
        drawerLayout.setDrawerListener(duoDrawerToggle);
        // Matches the toggle icon to the drawer's current state; without it, the icon can show the
        // wrong state until the drawer is first moved.
        duoDrawerToggle.syncState();

        navView = findViewById(R.id.nav_view);
        // NavigationUI wires the bar to the nav graph, but the listener set further down replaces
        // the item listener it installs. Tab taps therefore go through changeFragment's own
        // fragment transactions rather than through the NavController.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);


        //for facebook interstitial ad
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this, Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID);
        // Both Facebook ads are created whatever the ad flags say, because onDestroy destroys both
        // without checking and the favourites and tab paths call isAdLoaded on them.
        mFbExitFavoritesInterstitialAd = new com.facebook.ads.InterstitialAd(this, Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID);

        //show interstitial ad
        if (Constants.ADS_SHOW_ADS) {
            //for admob interstitial ad
            if (Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                // In both AdMob-first modes only the AdMob interstitial is requested here.
                // mFbExitFavoritesInterstitialAd is loaded only in the Facebook-first modes below.
                requestAdMobInterstitialAd();
            } else if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB) {

                //facebook interstitial ad on exit and favorites
                AbstractAdListener exitFavoritesAdListener = new AbstractAdListener() {
                    // Runs when the exit/favourites ad is closed. Both known destinations reset
                    // clickCount to 0, so the next three counted taps run without ads. destination
                    // itself is not cleared here; it keeps its value until the back key or the
                    // favourites row sets it again.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        switch (destination) {
                            case 1:
                                clickCount = 0;
                                startExitActivity();
                                break;
                            case 2:
                                clickCount = 0;
                                startFavouritesActivity();
                                break;
                        }
                    }
                    // A failed Facebook load requests an AdMob interstitial in the background,
                    // which fills mAdMobInterstitial for the AdMob fallback branches.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        super.onError(ad, adError);
                        requestAdMobInterstitialAd();
                    }
                };
                // Loading is asynchronous. isAdLoaded on this ad turns true only after the load
                // succeeds, and until then the favourites branches open the screen directly.
                mFbExitFavoritesInterstitialAd.loadAd(mFbExitFavoritesInterstitialAd.buildLoadAdConfig()
                        .withAdListener(exitFavoritesAdListener)
                        .build());
            }
        }



        try {
            // A null tint list lets each menu drawable keep its own colours instead of being
            // tinted by selection state. The hover drawables carry the highlight instead.
            navView.setItemIconTintList(null);
            // Each tab passes changeFragment fifteen resources: five bottom-bar icons (all, map,
            // places, country, regions), five drawer icons (all, categories, countries, map,
            // continents, so map moves from second to fourth place), then five colour resource ids
            // in drawer order. The tapped entry gets its hover drawable and colorPrimary; every
            // other entry gets its plain drawable and text_color_black.
            navView.setOnNavigationItemSelectedListener(menuItem -> {

                switch (menuItem.getItemId()) {
                    case R.id.navigation_all:
                        // A new fragment instance is built on every tap, even when that tab is
                        // already showing.
                        changeFragment(new AllWebCamsFragment(),
                                R.drawable.all_cams_hover,
                                R.drawable.map,
                                R.drawable.places,
                                R.drawable.country,
                                R.drawable.regions,
                                R.drawable.all_cams_hover,
                                R.drawable.places_drawer,
                                R.drawable.countries_drawer,
                                R.drawable.earth_map,
                                R.drawable.continents,
                                R.color.colorPrimary,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.text_color_black);
                        break;
                    case R.id.navigation_maps:
                        // The map tab never reaches the ad path. Any count above 1 is pulled back
                        // to 1, so changeFragment sees at most 1, opens the map at once and raises
                        // the count to at most 2. Example: a count of 3 becomes 1, then 2 after
                        // the tap; the next tab tap opens without an ad and raises it to 3, and
                        // the tap after that tries one.
                        if(clickCount > 1){
                            clickCount = 1;
                        }
                        changeFragment(new MapFragment(),
                                R.drawable.all_cams,
                                R.drawable.map_hover,
                                R.drawable.places,
                                R.drawable.country,
                                R.drawable.regions,
                                R.drawable.all_cams_drawer,
                                R.drawable.places_drawer,
                                R.drawable.countries_drawer,
                                R.drawable.map_hover,
                                R.drawable.continents,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.colorPrimary,
                                R.color.text_color_black);
                        break;
                    case R.id.navigation_category:
                        changeFragment(new CategoriesFragment(),
                                R.drawable.all_cams,
                                R.drawable.map,
                                R.drawable.places_hover,
                                R.drawable.country,
                                R.drawable.regions,
                                R.drawable.all_cams_drawer,
                                R.drawable.places_hover,
                                R.drawable.countries_drawer,
                                R.drawable.earth_map,
                                R.drawable.continents,
                                R.color.text_color_black,
                                R.color.colorPrimary,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.text_color_black);
                        break;
                    case R.id.navigation_country:
                        changeFragment(new CountryFragment(),
                                R.drawable.all_cams,
                                R.drawable.map,
                                R.drawable.places,
                                R.drawable.country_hover,
                                R.drawable.regions,
                                R.drawable.all_cams_drawer,
                                R.drawable.places_drawer,
                                R.drawable.country_hover,
                                R.drawable.earth_map,
                                R.drawable.continents,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.colorPrimary,
                                R.color.text_color_black,
                                R.color.text_color_black);
                        break;
                    case R.id.navigation_continent:
                        changeFragment(new ContinentsFragment(),
                                R.drawable.all_cams,
                                R.drawable.map,
                                R.drawable.places,
                                R.drawable.country,
                                R.drawable.regions_hover,
                                R.drawable.all_cams_drawer,
                                R.drawable.places_drawer,
                                R.drawable.countries_drawer,
                                R.drawable.earth_map,
                                R.drawable.regions_hover,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.text_color_black,
                                R.color.colorPrimary);
                        break;
                }
                // Returning true lets the bar mark the tapped item as selected right away, even
                // when its fragment is held back until an interstitial closes.
                return true;
            });
        } catch (RuntimeException e) {
            // A runtime failure while setting up the bar is only logged, and the activity goes on
            // without the custom tab handling.
            e.printStackTrace();
        }



        // Wires the drawer. If any lookup or listener call here throws, the steps after it are
        // skipped and a toast is shown, leaving the later drawer rows without listeners.
        try {
            //drawer layout menu
            allCamerasIcon = findViewById(R.id.allCamerasIcon);
            allCamerasText = findViewById(R.id.allCamerasText);

            categoriesIcon = findViewById(R.id.categoriesIcon);
            categoriesText = findViewById(R.id.categoriesText);

            countriesIcon = findViewById(R.id.countriesIcon);
            countriesText = findViewById(R.id.countriesText);

            mapIcon = findViewById(R.id.mapIcon);
            mapText = findViewById(R.id.mapText);

            continentsIcon = findViewById(R.id.continentsIcon);
            continentsText = findViewById(R.id.continentsText);

            ImageView menuCancel = findViewById(R.id.close);

            // The drawer rows. Each row's listener below does its work and then closes the drawer.
            LinearLayout allCameras = findViewById(R.id.all_cameras);
            LinearLayout categories = findViewById(R.id.categories);
            LinearLayout countries = findViewById(R.id.countries);
            LinearLayout googleMap = findViewById(R.id.googleMap);
            LinearLayout continents = findViewById(R.id.continents);
            LinearLayout favorites = findViewById(R.id.favorites);
            LinearLayout rate_us = findViewById(R.id.rate_us);
            LinearLayout share = findViewById(R.id.share);
            LinearLayout more_apps = findViewById(R.id.more_apps);
            LinearLayout privacy_policy = findViewById(R.id.privacy_policy);

            menuCancel.setOnClickListener(v -> drawerLayout.closeDrawer());

            // Drawer rows bypass changeFragment: they neither touch clickCount nor try ads. They
            // update the bottom-bar icons without changing which bottom-bar item is selected.
            allCameras.setOnClickListener(v -> {
                loadFragmentFromDrawer(new AllWebCamsFragment(), R.drawable.all_cams_hover,R.drawable.places_drawer,R.drawable.countries_drawer,R.drawable.earth_map,R.drawable.continents);
                changeNavBarIcons(R.drawable.all_cams_hover, R.drawable.map,R.drawable.places,R.drawable.country,R.drawable.regions );
                changeDrawerTextColor(ContextCompat.getColor(this,R.color.colorPrimary),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black));
                drawerLayout.closeDrawer();
            });
            categories.setOnClickListener(v -> {
                loadFragmentFromDrawer(new CategoriesFragment(), R.drawable.all_cams_drawer,R.drawable.places_hover,R.drawable.countries_drawer,R.drawable.earth_map,R.drawable.continents);
                changeNavBarIcons(R.drawable.all_cams, R.drawable.map,R.drawable.places_hover,R.drawable.country,R.drawable.regions );
                changeDrawerTextColor(ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.colorPrimary),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black));
                drawerLayout.closeDrawer();
            });
            countries.setOnClickListener(v -> {
                loadFragmentFromDrawer(new CountryFragment(), R.drawable.all_cams_drawer,R.drawable.places_drawer,R.drawable.country_hover,R.drawable.earth_map,R.drawable.continents);
                changeNavBarIcons(R.drawable.all_cams, R.drawable.map,R.drawable.places,R.drawable.country_hover,R.drawable.regions );
                changeDrawerTextColor(ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.colorPrimary),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black));
                drawerLayout.closeDrawer();
            });
            googleMap.setOnClickListener(v -> {
                loadFragmentFromDrawer(new MapFragment(), R.drawable.all_cams_drawer,R.drawable.places_drawer,R.drawable.countries_drawer,R.drawable.map_hover,R.drawable.continents);
                changeNavBarIcons(R.drawable.all_cams, R.drawable.map_hover,R.drawable.places,R.drawable.country,R.drawable.regions );
                changeDrawerTextColor(ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.colorPrimary),ContextCompat.getColor(this,R.color.text_color_black));
                drawerLayout.closeDrawer();
            });
            continents.setOnClickListener(v -> {
                loadFragmentFromDrawer(new ContinentsFragment(), R.drawable.all_cams_drawer,R.drawable.places_drawer,R.drawable.countries_drawer,R.drawable.earth_map,R.drawable.regions_hover);
                changeNavBarIcons(R.drawable.all_cams, R.drawable.map,R.drawable.places,R.drawable.country,R.drawable.regions_hover );
                changeDrawerTextColor(ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.text_color_black),ContextCompat.getColor(this,R.color.colorPrimary));
                drawerLayout.closeDrawer();
            });
            // Favourites is a separate activity, not a fragment, so it runs its own threshold
            // logic instead of calling changeFragment and leaves the icons and label colours
            // unchanged.
            favorites.setOnClickListener(v -> {
                // Set before any ad is shown, so the shared mFbExitFavoritesInterstitialAd listener knows to
                // open favourites on dismissal.
                destination = 2;
                // A new DatabaseHelper is built on each tap to read the stored webcam list.
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                // Favourites counts toward clickCount only when the database holds webcams; with
                // an empty list the screen opens directly and the count is untouched.
                if (!databaseHelper.getAllWebCams().isEmpty()){
                    // At 3 or more an ad is tried, picked by the same flags as the tab paths. A
                    // branch that finds no ad opens favourites directly and leaves clickCount as
                    // it is, so the next counted tap tries again; the count is reset only in the
                    // dismissal callbacks.
                    if (clickCount >= 3){
                        if(Constants.ADS_SHOW_ADS){
                            if(Constants.ADS_ADMOB_ONLY){
                                if(mAdMobInterstitial != null){
                                    // The callback is attached after show is called. On dismissal
                                    // it requests a fresh AdMob ad to replace mAdMobInterstitial,
                                    // opens favourites and resets the count.
                                    mAdMobInterstitial.show(this);
                                    mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            //load a new admob ad
                                            requestAdMobInterstitialAd();
                                            //start favourites activity after dismissing ad
                                            startFavouritesActivity();
                                            clickCount = 0;
                                        }
                                    });
                                }else {
                                    // No AdMob ad is held, so favourites opens now.
                                    startFavouritesActivity();
                                }
                            }else if(Constants.ADS_FACEBOOK_ONLY){
                                // The listener set in onCreate opens favourites when this ad is
                                // dismissed, because destination is 2.
                                if(mFbExitFavoritesInterstitialAd.isAdLoaded()){
                                    mFbExitFavoritesInterstitialAd.show();
                                }else {
                                    startFavouritesActivity();
                                }
                            }else if(Constants.ADS_ADMOB_ELSE_FACEBOOK){
                                // AdMob comes first here. The Facebook exit/favourites ad is tried
                                // only when no AdMob ad is held, and its dismissal goes to the
                                // onCreate listener with destination 2.
                                if(mAdMobInterstitial != null){
                                    mAdMobInterstitial.show(this);
                                    mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            //load a new admob ad
                                            requestAdMobInterstitialAd();
                                            //start favourites activity after dismissing ad
                                            startFavouritesActivity();
                                            clickCount = 0;
                                        }
                                    });
                                }else {
                                    // With this flag set, onCreate takes its AdMob branch and does
                                    // not load this ad. isAdLoaded therefore stays false and
                                    // favourites opens directly.
                                    if(mFbExitFavoritesInterstitialAd.isAdLoaded()){
                                        mFbExitFavoritesInterstitialAd.show();
                                    }else {
                                        startFavouritesActivity();
                                    }
                                }
                            }else if(Constants.ADS_FACEBOOK_ELSE_ADMOB){
                                // Facebook comes first, with AdMob as fallback. In this mode AdMob
                                // ads are requested only from Facebook onError handlers and after
                                // an AdMob ad is dismissed, so a fallback ad is held only after
                                // some Facebook load has failed.
                                if(mFbExitFavoritesInterstitialAd.isAdLoaded()){
                                    mFbExitFavoritesInterstitialAd.show();
                                }else {
                                    if(mAdMobInterstitial != null){
                                        mAdMobInterstitial.show(this);
                                        mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                //load a new admob ad
                                                requestAdMobInterstitialAd();
                                                //start favourites activity after dismissing ad
                                                startFavouritesActivity();
                                                clickCount = 0;
                                            }
                                        });
                                    }else {
                                        startFavouritesActivity();
                                    }
                                }
                            }else {
                                // An ads flag is on but no mode flag is set, so there is no ad and
                                // favourites opens directly.
                                startFavouritesActivity();
                            }
                        }else {
                            // With ads off the count is not reset here, so later favourites taps
                            // land in this branch too and open directly, until a tab tap resets
                            // the count.
                            startFavouritesActivity();
                        }
                    }else {
                        // Below the threshold, favourites opens immediately and the tap counts
                        // toward the next ad.
                        startFavouritesActivity();
                        clickCount++;
                    }
                }else {
                    startFavouritesActivity();
                }

                // Runs in every branch, including while an interstitial is on screen.
                drawerLayout.closeDrawer();

            });
            rate_us.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the app's store listing in whichever app handles the view intent.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication"));
                startActivity(intent);
                drawerLayout.closeDrawer();
            });
            share.setOnClickListener(v -> {
                // Shares a fixed plain-text message followed by the store link. The system chooser
                // lets the user pick the target app each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Earth Camera Online");
                String shareMessage = "Try Earth Camera Online to watch live web cams videos all over the world." + "\n\n";
                final String appStoreUrl = "https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication";
                shareMessage = shareMessage + Uri.parse(appStoreUrl).toString();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "Earth Camera Online"));
                drawerLayout.closeDrawer();
            });
            more_apps.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the developer's listing in the store.
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);
                drawerLayout.closeDrawer();
            });
            privacy_policy.setOnClickListener(v -> {
                // Builds a dialog around the privacy_policy layout, which holds containers for
                // both a Facebook and an AdMob native ad; ShowNativeAd fills the ones the flags
                // select.
                AlertDialog.Builder privacyDialogBuilder = new AlertDialog.Builder(this);
                // create() is called before setView. The view set later is still used because
                // setView runs before the dialog is shown.
                AlertDialog privacyDialog = privacyDialogBuilder.create();
                View privacyView = getLayoutInflater().inflate(R.layout.privacy_policy, null, false);
                TextView detailedPrivacy = privacyView.findViewById(R.id.detailed_privacy);
                TextView close = privacyView.findViewById(R.id.close);

                // Looks up both networks' containers and the loading label; each mode below uses
                // some of them.
                NativeAdLayout nativeAdLayout = privacyView.findViewById(R.id.native_ad_container);
                LinearLayout adUnifiedLayout = privacyView.findViewById(R.id.ad_unified_layout);
                NativeAdView adMobNativeLayout = privacyView.findViewById(R.id.ad_view);
                TextView loadingAdTxt = privacyView.findViewById(R.id.loadingAdTxt);

                ShowNativeAd showNativeAd = new ShowNativeAd(this);

                // The modes pass different argument sets. The single-network modes give only their
                // own container and ad id; the two fallback modes give containers and ids for both
                // networks.
                if(Constants.ADS_SHOW_ADS){
                    if(Constants.ADS_ADMOB_ONLY){
                        showNativeAd.showAdMobNativeAd(adMobNativeLayout, adUnifiedLayout, loadingAdTxt, Constants.ADMOB_MAIN_NATIVE_AD_ID);
                    }else if(Constants.ADS_FACEBOOK_ONLY){
                        showNativeAd.loadFbNativeAd(nativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, 0);
                    }else if(Constants.ADS_ADMOB_ELSE_FACEBOOK){
                        showNativeAd.showAdMobNativeAd(adMobNativeLayout, adUnifiedLayout, nativeAdLayout,
                                Constants.ADMOB_MAIN_NATIVE_AD_ID, Constants.FACEBOOK_MAIN_NATIVE_AD_ID);
                    }else if(Constants.ADS_FACEBOOK_ELSE_ADMOB){
                        showNativeAd.loadFbNativeAd(nativeAdLayout, adMobNativeLayout, loadingAdTxt, adUnifiedLayout,
                                Constants.FACEBOOK_MAIN_NATIVE_AD_ID, Constants.ADMOB_MAIN_NATIVE_AD_ID);
                    }
                }

                privacyDialog.setView(privacyView);
                // The dialog is dismissed first, then BrowserActivity opens with the policy
                // address under the privacy_policy_url extra.
                detailedPrivacy.setOnClickListener(view -> {
                    privacyDialog.dismiss();
                    Intent privacyIntent = new Intent(DrawerActivity.this, BrowserActivity.class);
                    privacyIntent.putExtra("privacy_policy_url", "https://privacy.example");
                    startActivity(privacyIntent);
                });
                close.setOnClickListener(view -> privacyDialog.dismiss());
                privacyDialog.show();
                // The drawer closes behind the dialog, so dismissing the dialog returns to the
                // content screen.
                drawerLayout.closeDrawer();
            });
        } catch (RuntimeException e) {
            Toast.makeText(this, "Exception!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates the search menu and sets up its SearchView; searchView can be used only from this
     * point on.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.search);
        searchView = (SearchView) menuItem.getActionView();
        // Links the view to the searchable configuration registered for this activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the width cap, so the expanded field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // The keyboard shows a Done action instead of a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Filtering is live. Every text change, including clearing to an empty string, is
        // forwarded to the registered fragment, while submitting only hides the keyboard;
        // returning true marks both events as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                hideKeyboard(DrawerActivity.this);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if(fragmentCommunicator != null){
                    fragmentCommunicator.passDataToFragment(s);
                }
                return true;
            }
        });
        // An Enter key event that reaches this view hides the keyboard and is consumed; any other
        // key is passed on by returning false.
        searchView.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
                hideKeyboard(this);
                return true;
            }
            return false;
        });
        return true;
    }

    /**
     * Only the mic item is handled here. Every item, mic included, still goes on to the superclass
     * for its default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Handle item selection
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.mic) { //mic icon
            // Runtime permissions exist from API 23 (M). Below that, RECORD_AUDIO is granted at
            // install, so speech input starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
                    // Request code 99 is matched in onRequestPermissionsResult, which starts
                    // speech input once the permission is granted.
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.RECORD_AUDIO}, 99);
                }else {
                    promptSpeechInput();
                }
            }else {
                promptSpeechInput();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only request 99. An empty grantResults, which happens when the request is
     * interrupted, counts as a denial and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            try{
                if((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    promptSpeechInput();
                }else {
                    Toast.makeText(this, "Permission Required!", Toast.LENGTH_SHORT).show();
                }
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the first recognition result, which is the recogniser's top match, writes it into the
     * search box and expands the view. Setting the query fires onQueryTextChange, so spoken text
     * reaches the fragment the same way typed text does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            // A cancelled recogniser returns something other than RESULT_OK, and then nothing
            // changes.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (result!=null){
                    // The catch covers an empty result list and a SearchView that has not been
                    // created yet.
                    try{
                        String myQuery = result.get(0);
                        // false writes the text without submitting it, so only the text-change
                        // path runs.
                        searchView.setQuery(myQuery,false);
                        // Expands the collapsed action view so the inserted text is visible.
                        searchView.setIconified(false);
                    }catch (RuntimeException e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    //close soft input window
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View that is not attached to any window stands in, so there
        // is a view to ask for a window token.
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 applies no restriction, so the keyboard is hidden however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * Method to check and load admob interstitial ad
     * **/
    private void requestAdMobInterstitialAd(){
        // Asynchronous: the result reaches mAdMobInterstitial later, so a caller that checks the
        // field right after requesting still sees the earlier value.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Replaces any earlier ad, so the field holds the result of the latest successful
                // load.
                mAdMobInterstitial = interstitialAd;
                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clearing the field on failure sends every show path to its other branch instead
                // of showing the earlier ad object.
                mAdMobInterstitial = null;
                Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
            }
        });
    }


    /**
     * Starts the system recogniser with the free-form model and the device's default locale.
     * Results come back to onActivityResult under REQ_CODE_SPEECH_INPUT.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            // If no app handles speech recognition, the failure is only logged and the mic tap
            // does nothing visible.
            e.printStackTrace();
        }
    }


    /**
     * Swaps the fragment into the container and sets the five bottom-bar icons. Each swap is added
     * to the back stack, and commitAllowingStateLoss lets the swap run from ad callbacks that may
     * arrive after the activity state is saved, where commit would throw.
     */
    private void loadFragment(Fragment fragment, int ic_all_cams, int ic_map, int ic_places, int ic_country, int ic_regions) {
        Menu menu = navView.getMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commitAllowingStateLoss();
        menu.findItem(R.id.navigation_all).setIcon(ic_all_cams);
        menu.findItem(R.id.navigation_maps).setIcon(ic_map);
        menu.findItem(R.id.navigation_category).setIcon(ic_places);
        menu.findItem(R.id.navigation_country).setIcon(ic_country);
        menu.findItem(R.id.navigation_continent).setIcon(ic_regions);
    }

    /**
     * Drawer counterpart of loadFragment: the same transaction, but it sets the drawer icons
     * instead, with parameters in drawer order (all, categories, countries, map, continents).
     */
    private void loadFragmentFromDrawer(Fragment fragment, int drawer_all_cams_icon, int drawer_categories_icon, int drawer_countries_icon, int drawer_map_icon, int drawer_continents_icon) {
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commitAllowingStateLoss();
        allCamerasIcon.setImageResource(drawer_all_cams_icon);
        categoriesIcon.setImageResource(drawer_categories_icon);
        countriesIcon.setImageResource(drawer_countries_icon);
        mapIcon.setImageResource(drawer_map_icon);
        continentsIcon.setImageResource(drawer_continents_icon);
    }

    /**
     * Updates only the bottom-bar icons, with no transaction. Drawer rows use it so that both
     * menus show the same active entry.
     */
    private void changeNavBarIcons(int ic_all_cams, int ic_map, int ic_places, int ic_country, int ic_regions){
        Menu menu = navView.getMenu();
        menu.findItem(R.id.navigation_all).setIcon(ic_all_cams);
        menu.findItem(R.id.navigation_maps).setIcon(ic_map);
        menu.findItem(R.id.navigation_category).setIcon(ic_places);
        menu.findItem(R.id.navigation_country).setIcon(ic_country);
        menu.findItem(R.id.navigation_continent).setIcon(ic_regions);
    }
    /**
     * Updates only the drawer icons, used after a bottom-bar swap; the argument order matches
     * loadFragmentFromDrawer.
     */
    private void changeDrawerIcons(int drawer_all_cams_icon, int drawer_categories_icon, int drawer_countries_icon, int drawer_map_icon, int drawer_continents_icon){
        allCamerasIcon.setImageResource(drawer_all_cams_icon);
        categoriesIcon.setImageResource(drawer_categories_icon);
        countriesIcon.setImageResource(drawer_countries_icon);
        mapIcon.setImageResource(drawer_map_icon);
        continentsIcon.setImageResource(drawer_continents_icon);
    }
    /**
     * Takes final colour values, not resource ids, in drawer order. Callers resolve ids with
     * ContextCompat.getColor first, unlike changeFragment, which takes ids and resolves them
     * itself.
     */
    private void changeDrawerTextColor(int all_Cams_color, int categories_color, int countries_color, int map_color, int continents_color){
        allCamerasText.setTextColor(all_Cams_color);
        categoriesText.setTextColor(categories_color);
        countriesText.setTextColor(countries_color);
        mapText.setTextColor(map_color);
        continentsText.setTextColor(continents_color);
    }
    /**
     * Central tab handler. Below 3 it opens the fragment immediately and increments clickCount. At
     * 3 or more it hands all fifteen resources to an interstitial path, which opens the fragment
     * when the ad closes or at once if no ad is ready. Example: with clickCount 3 in AdMob-only
     * mode and an ad held, the ad shows, the count becomes 0 before the ad closes, and the
     * fragment appears on dismissal.
     */
    private void changeFragment(Fragment fragment, int ic_all_cams, int ic_map, int ic_places, int ic_country, int ic_regions,
                                int ic_all_cams_drawer, int ic_places_drawer, int ic_country_drawer, int ic_map_drawer, int ic_continents_drawer,
                                int all_cams_text_color, int categories_text_color, int countries_text_color, int map_text_color, int continents_text_color) {
        if(clickCount >= 3){
            // With ads off the fragment still opens and the count still resets below, so the
            // counting cycle runs the same way with or without ads.
            if(Constants.ADS_SHOW_ADS) {
                // With ads on, each mode goes through its own interstitial path, in the splash's
                // order of precedence. With no mode flag set the fragment loads straight away.
                if (Constants.ADS_ADMOB_ONLY) {
                    interstitialAdMobOnly(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions,
                            ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer,
                            all_cams_text_color, categories_text_color, countries_text_color, map_text_color, continents_text_color);
                } else if (!Constants.ADS_FACEBOOK_ONLY && !Constants.ADS_FACEBOOK_ELSE_ADMOB && !Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                    loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                    changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                    changeDrawerTextColor(ContextCompat.getColor(this, all_cams_text_color),
                            ContextCompat.getColor(this, categories_text_color),
                            ContextCompat.getColor(this, countries_text_color),
                            ContextCompat.getColor(this, map_text_color),
                            ContextCompat.getColor(this, continents_text_color));
                } else if (Constants.ADS_FACEBOOK_ONLY) {
                    interstitialFacebookOnly(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions,
                            ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer,
                            all_cams_text_color, categories_text_color, countries_text_color, map_text_color, continents_text_color);
                } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                    interstitialAdMobElseFacebook(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions,
                            ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer,
                            all_cams_text_color, categories_text_color, countries_text_color, map_text_color, continents_text_color);
                } else {
                    interstitialFacebookElseAdMob(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions,
                            ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer,
                            all_cams_text_color, categories_text_color, countries_text_color, map_text_color, continents_text_color);
                }
            }else {
                loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                changeDrawerTextColor(ContextCompat.getColor(this, all_cams_text_color),
                        ContextCompat.getColor(this, categories_text_color),
                        ContextCompat.getColor(this, countries_text_color),
                        ContextCompat.getColor(this, map_text_color),
                        ContextCompat.getColor(this, continents_text_color));
            }
            // The reset happens here as soon as an ad path has been chosen, whether or not an ad
            // was ready; the dismissal callbacks set 0 again later.
            clickCount = 0;
            Log.d("count", "click count: " + clickCount);
        }else {
            loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
            changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
            changeDrawerTextColor(ContextCompat.getColor(this, all_cams_text_color),
                    ContextCompat.getColor(this, categories_text_color),
                    ContextCompat.getColor(this, countries_text_color),
                    ContextCompat.getColor(this, map_text_color),
                    ContextCompat.getColor(this, continents_text_color));
            // Counts only taps that opened without an ad attempt.
            clickCount++;
        }
    }

    /**
     * AdMob only. Shows the held ad if there is one and opens the fragment in the dismissed
     * callback or, if the ad cannot be shown, in the failed-to-show callback. Both callbacks
     * request a replacement ad; with no ad held, the fragment opens immediately.
     */
    private void interstitialAdMobOnly(Fragment fragment, int ic_all_cams, int ic_map, int ic_places, int ic_country, int ic_regions,
                                       int ic_all_cams_drawer, int ic_places_drawer, int ic_country_drawer, int ic_map_drawer, int ic_continents_drawer,
                                       int all_cams_text_color, int categories_text_color, int countries_text_color, int map_text_color, int continents_text_color){
        if(mAdMobInterstitial != null){
            mAdMobInterstitial.show(this);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The callback captures all of the tap's arguments, so the fragment instance
                    // built by that tap is the one shown after the ad.
                    loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                    changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                    changeDrawerTextColor(ContextCompat.getColor(DrawerActivity.this, all_cams_text_color),
                            ContextCompat.getColor(DrawerActivity.this, categories_text_color),
                            ContextCompat.getColor(DrawerActivity.this, countries_text_color),
                            ContextCompat.getColor(DrawerActivity.this, map_text_color),
                            ContextCompat.getColor(DrawerActivity.this, continents_text_color));
                    requestAdMobInterstitialAd();
                    clickCount = 0;
                }

                // Runs when the held ad cannot be shown. The tap still opens its fragment, and a
                // fresh ad is requested.
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                    changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                    changeDrawerTextColor(ContextCompat.getColor(DrawerActivity.this, all_cams_text_color),
                            ContextCompat.getColor(DrawerActivity.this, categories_text_color),
                            ContextCompat.getColor(DrawerActivity.this, countries_text_color),
                            ContextCompat.getColor(DrawerActivity.this, map_text_color),
                            ContextCompat.getColor(DrawerActivity.this, continents_text_color));
                    requestAdMobInterstitialAd();
                    clickCount = 0;
                }
            });
        }else {
            loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
            changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
            changeDrawerTextColor(ContextCompat.getColor(this, all_cams_text_color),
                    ContextCompat.getColor(this, categories_text_color),
                    ContextCompat.getColor(this, countries_text_color),
                    ContextCompat.getColor(this, map_text_color),
                    ContextCompat.getColor(this, continents_text_color));
        }
    }

    /**
     * Facebook only. Starts a new load with a listener bound to this tap's fragment and resources,
     * then checks isAdLoaded straight after. When that check is false, the fragment opens at once.
     */
    private void interstitialFacebookOnly(Fragment fragment, int ic_all_cams, int ic_map, int ic_places, int ic_country, int ic_regions,
                                          int ic_all_cams_drawer, int ic_places_drawer, int ic_country_drawer, int ic_map_drawer, int ic_continents_drawer,
                                          int all_cams_text_color, int categories_text_color, int countries_text_color, int map_text_color, int continents_text_color){
        AbstractAdListener tabAdListener = new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                //load fragment once the ad is dismissed
                loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                changeDrawerTextColor(ContextCompat.getColor(DrawerActivity.this, all_cams_text_color),
                        ContextCompat.getColor(DrawerActivity.this, categories_text_color),
                        ContextCompat.getColor(DrawerActivity.this, countries_text_color),
                        ContextCompat.getColor(DrawerActivity.this, map_text_color),
                        ContextCompat.getColor(DrawerActivity.this, continents_text_color));
                //load new ad
                mFbInterstitialAd.loadAd(mFbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .build());
                clickCount = 0;
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                requestAdMobInterstitialAd();
            }
        };
        mFbInterstitialAd.loadAd(mFbInterstitialAd.buildLoadAdConfig()
                .withAdListener(tabAdListener)
                .build());

        //show ad
        if(mFbInterstitialAd.isAdLoaded()){
            // isAdLoaded is read directly after the loadAd call. A false result sends the tap
            // straight to its fragment.
            mFbInterstitialAd.show();
        }else {
            loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
            changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
            changeDrawerTextColor(ContextCompat.getColor(this, all_cams_text_color),
                    ContextCompat.getColor(this, categories_text_color),
                    ContextCompat.getColor(this, countries_text_color),
                    ContextCompat.getColor(this, map_text_color),
                    ContextCompat.getColor(this, continents_text_color));
        }
    }

    /**
     * AdMob first, Facebook as fallback. A held AdMob ad is shown, and its dismissal opens the
     * fragment and requests a replacement. With none held, the Facebook load-then-check sequence
     * of interstitialFacebookOnly runs, except that this listener does not reload after dismissal.
     */
    private void interstitialAdMobElseFacebook(Fragment fragment, int ic_all_cams, int ic_map, int ic_places, int ic_country, int ic_regions,
                                               int ic_all_cams_drawer, int ic_places_drawer, int ic_country_drawer, int ic_map_drawer, int ic_continents_drawer,
                                               int all_cams_text_color, int categories_text_color, int countries_text_color, int map_text_color, int continents_text_color){
        if(mAdMobInterstitial != null){
            mAdMobInterstitial.show(this);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                    changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                    changeDrawerTextColor(ContextCompat.getColor(DrawerActivity.this, all_cams_text_color),
                            ContextCompat.getColor(DrawerActivity.this, categories_text_color),
                            ContextCompat.getColor(DrawerActivity.this, countries_text_color),
                            ContextCompat.getColor(DrawerActivity.this, map_text_color),
                            ContextCompat.getColor(DrawerActivity.this, continents_text_color));
                    requestAdMobInterstitialAd();
                    clickCount = 0;
                }
            });
        }else {
            AbstractAdListener tabAdListener = new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    //load fragment once the ad is dismissed
                    loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                    changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                    changeDrawerTextColor(ContextCompat.getColor(DrawerActivity.this, all_cams_text_color),
                            ContextCompat.getColor(DrawerActivity.this, categories_text_color),
                            ContextCompat.getColor(DrawerActivity.this, countries_text_color),
                            ContextCompat.getColor(DrawerActivity.this, map_text_color),
                            ContextCompat.getColor(DrawerActivity.this, continents_text_color));
                    clickCount = 0;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // A Facebook load error requests an AdMob ad, which can then serve the next
                    // ad-eligible tap through the first branch of this method.
                    requestAdMobInterstitialAd();
                }
            };
            mFbInterstitialAd.loadAd(mFbInterstitialAd.buildLoadAdConfig()
                    .withAdListener(tabAdListener)
                    .build());

            //show ad
            if(mFbInterstitialAd.isAdLoaded()){
                mFbInterstitialAd.show();
            }else {
                loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                changeDrawerTextColor(ContextCompat.getColor(this, all_cams_text_color),
                        ContextCompat.getColor(this, categories_text_color),
                        ContextCompat.getColor(this, countries_text_color),
                        ContextCompat.getColor(this, map_text_color),
                        ContextCompat.getColor(this, continents_text_color));
            }
        }
    }

    /**
     * Facebook first, AdMob as fallback. A Facebook load is started and shown if it reports
     * loaded; otherwise a held AdMob ad is shown, and only when neither is available does the
     * fragment open immediately. Neither dismissal callback here requests another ad.
     */
    private void interstitialFacebookElseAdMob(Fragment fragment, int ic_all_cams, int ic_map, int ic_places, int ic_country, int ic_regions,
                                               int ic_all_cams_drawer, int ic_places_drawer, int ic_country_drawer, int ic_map_drawer, int ic_continents_drawer,
                                               int all_cams_text_color, int categories_text_color, int countries_text_color, int map_text_color, int continents_text_color){
        AbstractAdListener tabAdListener = new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                //load fragment once the ad is dismissed
                loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                changeDrawerTextColor(ContextCompat.getColor(DrawerActivity.this, all_cams_text_color),
                        ContextCompat.getColor(DrawerActivity.this, categories_text_color),
                        ContextCompat.getColor(DrawerActivity.this, countries_text_color),
                        ContextCompat.getColor(DrawerActivity.this, map_text_color),
                        ContextCompat.getColor(DrawerActivity.this, continents_text_color));
                clickCount = 0;
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                requestAdMobInterstitialAd();
            }
        };
        mFbInterstitialAd.loadAd(mFbInterstitialAd.buildLoadAdConfig()
                .withAdListener(tabAdListener)
                .build());

        //show ad
        if(mFbInterstitialAd.isAdLoaded()){
            mFbInterstitialAd.show();
        }else {
            // Falls back to AdMob only when isAdLoaded reports false.
            if(mAdMobInterstitial != null){
                mAdMobInterstitial.show(this);
                // The callback is attached after show; on dismissal the fragment opens and the
                // count resets.
                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                        changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                        changeDrawerTextColor(ContextCompat.getColor(DrawerActivity.this, all_cams_text_color),
                                ContextCompat.getColor(DrawerActivity.this, categories_text_color),
                                ContextCompat.getColor(DrawerActivity.this, countries_text_color),
                                ContextCompat.getColor(DrawerActivity.this, map_text_color),
                                ContextCompat.getColor(DrawerActivity.this, continents_text_color));
                        clickCount = 0;
                    }
                });
            }else {
                // Neither network has an ad ready, so the fragment opens now.
                loadFragment(fragment, ic_all_cams, ic_map, ic_places, ic_country, ic_regions);
                changeDrawerIcons(ic_all_cams_drawer, ic_places_drawer, ic_country_drawer, ic_map_drawer, ic_continents_drawer);
                changeDrawerTextColor(ContextCompat.getColor(this, all_cams_text_color),
                        ContextCompat.getColor(this, categories_text_color),
                        ContextCompat.getColor(this, countries_text_color),
                        ContextCompat.getColor(this, map_text_color),
                        ContextCompat.getColor(this, continents_text_color));
            }
        }
    }

    /**
     * Called directly by onBackPressed, and by the exit/favourites ad listener when destination is
     * 1.
     */
    private void startExitActivity(){
        startActivity(new Intent(DrawerActivity.this, ExitPanelActivity.class));
    }

    /**
     * Each favourites branch ends here, either at once or from an ad's dismissal callback.
     */
    private void startFavouritesActivity(){
        startActivity(new Intent(DrawerActivity.this, FavoritesActivity.class));
    }

    /**
     * Both Facebook ads exist by now because onCreate always creates them; they are destroyed
     * before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        // The interstitials' listeners hold this activity.
        mFbInterstitialAd.destroy();
        mFbExitFavoritesInterstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Fragments call this to receive search text. Passing null stops forwarding, because
     * onQueryTextChange checks for null.
     */
    public void setFragmentCommunicator(FragmentCommunicator fragmentCommunicator) {
        this.fragmentCommunicator = fragmentCommunicator;
    }

    /**
     * Handles back without calling super, so back does not pop the fragment back stack that
     * loadFragment builds: an open drawer is closed, otherwise the exit screen opens.
     */
    @Override
    public void onBackPressed(){
        try {
            if(drawerLayout.isDrawerOpen(Gravity.START)){
                drawerLayout.closeDrawer(Gravity.START);
            }else {
                // Marks the exit path for the mFbExitFavoritesInterstitialAd listener, so a later dismissal of
                // that ad opens the exit screen.
                destination = 1;
                startExitActivity();
            }
        }catch (RuntimeException e){
            // A failure here is logged, and the key press otherwise does nothing.
            e.printStackTrace();
        }
    }

    /**
     * Single-method callback through which a registered fragment receives each search text change,
     * typed or spoken.
     */
    public interface FragmentCommunicator {
        void passDataToFragment(String data);
    }
}
