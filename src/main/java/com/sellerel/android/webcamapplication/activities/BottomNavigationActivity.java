/*
 * Runs the main screen: a drawer layout with a bottom navigation bar, a side drawer, a search bar
 * that takes the app bar's place, and a microphone button for voice search. Every bottom-bar tap
 * and the first five drawer items end in loadFragment, which swaps the content of
 * nav_host_fragment and sets the five bottom icons so the chosen tab shows its hover drawable.
 * Bottom-bar taps, the favorites item and the back key first ask one of two shared interstitials
 * for an ad. When an ad is already loaded it is shown, and its dismissal callback reloads it and
 * then does the navigation. Otherwise the navigation runs at once. Voice input checks the
 * RECORD_AUDIO permission on API 23 and up, and the recognizer's first result is written into the
 * search field.
 */
package com.sellerel.android.webcamapplication.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.fragments.AllWebCamsFragment;
import com.sellerel.android.webcamapplication.fragments.CategoriesFragment;
import com.sellerel.android.webcamapplication.fragments.ContinentsFragment;
import com.sellerel.android.webcamapplication.fragments.CountryFragment;
import com.sellerel.android.webcamapplication.fragments.MapFragment;
import com.sellerel.android.webcamapplication.utils.LoadNativeAd;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the native-ad listener so the activity itself can be handed to LoadNativeAd in the
 * privacy and exit dialogs.
 */
public class BottomNavigationActivity extends AppCompatActivity implements LoadNativeAd.OnFbNativeAdLoadListener{


    DrawerLayout drawerLayout;
    BottomNavigationView navView;
    NavigationView navigationView;
    ActionBarDrawerToggle drawerToggle;
    /**
     * search opens the search bar, cancel closes it, and mic starts voice input.
     */
    ImageView search, cancel, mic;
    ImageView drawer_menu;
    EditText search_bar;
    /**
     * Container that fades in over the app bar while searching and is set to GONE when search
     * closes.
     */
    ConstraintLayout searchView;

    /**
     * Request code sent with the speech intent; onActivityResult matches it before reading
     * results.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Faded out and set to GONE while the search view is shown, then faded back in by cancel.
     */
    AppBarLayout appBarLayout;

    /**
     * Two interstitials are kept apart. allAndMapsInterstitialAd serves the "all" and "maps" tabs.
     * listsAndExitInterstitialAd serves categories, country, continent, favorites and the back key. Which
     * field a branch uses decides which ad it loads and shows.
     */
    com.facebook.ads.InterstitialAd allAndMapsInterstitialAd, listsAndExitInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Setup is split into separate try blocks, so a RuntimeException in one step is printed
        // and the later steps still run. Those steps then work with whatever fields the earlier
        // blocks managed to set.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_drawer_layout);

            // Keeps the soft keyboard hidden when the window gains focus, so the search field does
            // not raise it on start.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // The light status bar flag exists only from API 23, hence the guard; it switches the
            // status bar icons to dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // The Audience Network SDK is initialized before the interstitial objects below are
            // built.
            AudienceNetworkAds.initialize(this);

        }catch (RuntimeException e){
            e.printStackTrace();
        }

        try {


            navView = findViewById(R.id.nav_view);

            drawerLayout = findViewById(R.id.activity_main);

            // The toggle follows the drawer's open and close events, and syncState aligns it with
            // the drawer's current state.
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
            drawerLayout.addDrawerListener(drawerToggle);

            drawerToggle.syncState();

            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            // The bottom bar keeps a single selection listener, so the one set further down takes
            // over tab taps from this wiring.
            NavigationUI.setupWithNavController(navView, navController);


        }catch (RuntimeException e){
            e.printStackTrace();
        }

        // Both interstitials are built once per activity and reused by every ad branch. onDestroy
        // releases them.
        allAndMapsInterstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID_1");

        listsAndExitInterstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID_2");

        try {


            // A null tint list keeps each drawable's own colors, which the hover and plain icon
            // swap in loadFragment depends on.
            navView.setItemIconTintList(null);

            navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    int selected = item.getItemId();

                    // Each tab branch follows the same pattern. It creates a fresh fragment and a
                    // listener, requests an ad, then either shows a loaded ad and defers
                    // navigation to dismissal, or navigates right away. The five branches differ
                    // only in the fragment, the interstitial they use, and the single hover slot.
                    if (selected == R.id.navigation_all) {
                        Fragment home_fragment = new AllWebCamsFragment();
                        // A new listener is made on every tap and passed with the load request, so
                        // it becomes the callback for that ad.
                        InterstitialAdListener listener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                // Inside the anonymous listener, this refers to the listener
                                // itself, so the reload after dismissal keeps the same callback
                                // and leaves an ad ready for the next tap.
                                allAndMapsInterstitialAd.loadAd(allAndMapsInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                                // Runs only after the user closes the ad, so the tab content
                                // appears once the interstitial is gone.
                                loadFragment(home_fragment, R.drawable.all_cams_hover, R.drawable.map, R.drawable.places,
                                        R.drawable.country, R.drawable.regions);
                            }
                        };

                        allAndMapsInterstitialAd.loadAd(allAndMapsInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());

                        // Showing needs an ad that has already finished loading. When none is
                        // ready, the fragment loads now and the dismissal path never runs for this
                        // tap.
                        if (allAndMapsInterstitialAd.isAdLoaded()) {
                            allAndMapsInterstitialAd.show();
                        } else {
                            // For the all tab, the first slot gets all_cams_hover and the other
                            // four get their plain drawables.
                            loadFragment(home_fragment, R.drawable.all_cams_hover, R.drawable.map, R.drawable.places,
                                    R.drawable.country, R.drawable.regions);
                        }
                    }else if (selected == R.id.navigation_maps) {
                        Fragment maps_fragment = new MapFragment();

                        InterstitialAdListener listener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                allAndMapsInterstitialAd.loadAd(allAndMapsInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                                loadFragment(maps_fragment, R.drawable.all_cams, R.drawable.map_hover, R.drawable.places,
                                        R.drawable.country, R.drawable.regions);
                            }
                        };

                        allAndMapsInterstitialAd.loadAd(allAndMapsInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());

                        if (allAndMapsInterstitialAd.isAdLoaded()) {
                            allAndMapsInterstitialAd.show();
                        } else {
                            loadFragment(maps_fragment, R.drawable.all_cams, R.drawable.map_hover, R.drawable.places,
                                    R.drawable.country, R.drawable.regions);
                        }

                    }else if (selected == R.id.navigation_category) {
                        Fragment categories_fragment = new CategoriesFragment();

                        InterstitialAdListener listener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                                loadFragment(categories_fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places_hover,
                                        R.drawable.country, R.drawable.regions);
                            }
                        };

                        listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());

                        if (listsAndExitInterstitialAd.isAdLoaded()) {
                            listsAndExitInterstitialAd.show();
                        } else {
                            loadFragment(categories_fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places_hover,
                                    R.drawable.country, R.drawable.regions);
                        }

                    }else if (selected == R.id.navigation_country) {
                        Fragment countries_fragment = new CountryFragment();
                        InterstitialAdListener listener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                                loadFragment(countries_fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places,
                                        R.drawable.country_hover, R.drawable.regions);
                            }
                        };

                        listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());

                        if (listsAndExitInterstitialAd.isAdLoaded()) {
                            listsAndExitInterstitialAd.show();
                        } else {
                            loadFragment(countries_fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places,
                                    R.drawable.country_hover, R.drawable.regions);
                        }
                    }else if (selected == R.id.navigation_continent) {
                        Fragment continents_fragment = new ContinentsFragment();

                        InterstitialAdListener listener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                                loadFragment(continents_fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places,
                                        R.drawable.country, R.drawable.regions_hover);
                            }
                        };

                        listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());

                        if (listsAndExitInterstitialAd.isAdLoaded()) {
                            listsAndExitInterstitialAd.show();
                        } else {
                            loadFragment(continents_fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places,
                                    R.drawable.country, R.drawable.regions_hover);
                        }
                    }
                    // Returning true lets the bottom bar mark the tapped item as selected, even
                    // for an id that matches no branch.
                    return true;
                }
            });
        }catch (RuntimeException e){
            e.printStackTrace();
        }

        try {


            search = findViewById(R.id.search);
            cancel = findViewById(R.id.cancel);
            search_bar = findViewById(R.id.search_bar);

            appBarLayout = findViewById(R.id.appbar);

            searchView = findViewById(R.id.searchView);

            search.setOnClickListener(view -> {


                // Alpha is set to zero before the view becomes visible, so the 250 ms fade-in
                // starts from transparent with no flash.
                searchView.setAlpha(0);
                searchView.setVisibility(View.VISIBLE);

                searchView.animate().setDuration(250).alpha(1f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        searchView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                        // The app bar fades out over the same 250 ms as the search view fades in.
                        // It is then set to GONE so it no longer takes layout space.
                        appBarLayout.animate().setDuration(250).alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                appBarLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                });


            });

            cancel.setOnClickListener(view -> {
                // The reverse transition runs over 500 ms: the app bar is faded to full alpha and
                // made VISIBLE at the end. The search view is faded out when that animation starts
                // and set to GONE when it finishes.
                appBarLayout.animate().setDuration(500).alpha(1f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        appBarLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                        searchView.animate().setDuration(500).alpha(0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                searchView.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            });

            search_bar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }catch (RuntimeException e){
            e.printStackTrace();
        }

        try {

            mic = findViewById(R.id.mic);

            mic.setOnClickListener(v -> {

                // From API 23, RECORD_AUDIO must be granted at runtime. Request code 99 ties this
                // call to onRequestPermissionsResult, which starts the speech prompt once the user
                // grants it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.RECORD_AUDIO},
                                99);
                    } else {
                        promptSpeechInput();
                    }
                } else {
                    // System OS is < Marshmallow
                    promptSpeechInput();
                }

            });
        }catch (RuntimeException e){
            e.printStackTrace();
        }

        try {


            drawer_menu = findViewById(R.id.menu);
            // The custom menu icon opens the drawer from the start edge.
            drawer_menu.setOnClickListener(view -> {
                drawerLayout.openDrawer(GravityCompat.START);
            });

            navigationView = findViewById(R.id.nav);

            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    int itemID = item.getItemId();

                    // The first five drawer items load their fragment directly, with no ad, and
                    // then mark the matching bottom tab. setSelectedItemId behaves like a tap, so
                    // it can also run that tab's bottom-bar branch above.
                    if (itemID == R.id.navigation_home) {

                        AllWebCamsFragment fragment = new AllWebCamsFragment();
                        loadFragment(fragment, R.drawable.all_cams_hover, R.drawable.map, R.drawable.places,
                                R.drawable.country, R.drawable.regions);
                        navView.setSelectedItemId(R.id.navigation_all);
                        drawerLayout.closeDrawers();

                    } else if (itemID == R.id.navigation_map) {

                        MapFragment fragment = new MapFragment();
                        loadFragment(fragment, R.drawable.all_cams, R.drawable.map_hover, R.drawable.places,
                                R.drawable.country, R.drawable.regions);
                        navView.setSelectedItemId(R.id.navigation_maps);
                        drawerLayout.closeDrawers();

                    }else if (itemID == R.id.navigation_categories) {

                        CategoriesFragment fragment = new CategoriesFragment();
                        loadFragment(fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places_hover,
                                R.drawable.country, R.drawable.regions);
                        navView.setSelectedItemId(R.id.navigation_category);
                        drawerLayout.closeDrawers();

                    }else if (itemID == R.id.navigation_countries) {

                        CountryFragment fragment = new CountryFragment();
                        loadFragment(fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places,
                                R.drawable.country_hover, R.drawable.regions);
                        navView.setSelectedItemId(R.id.navigation_country);
                        drawerLayout.closeDrawers();

                    }else if (itemID == R.id.navigation_continents) {

                        ContinentsFragment fragment = new ContinentsFragment();
                        loadFragment(fragment, R.drawable.all_cams, R.drawable.map, R.drawable.places,
                                R.drawable.country, R.drawable.regions_hover);
                        navView.setSelectedItemId(R.id.navigation_continent);
                        drawerLayout.closeDrawers();

                    } else if (itemID == R.id.favorites) {
                        // Favorites uses the same show-then-navigate ad flow on
                        // listsAndExitInterstitialAd, ending in FavoritesActivity. The drawer is
                        // closed at once, whichever path runs.
                        Intent favorites = new Intent(BottomNavigationActivity.this, FavoritesActivity.class);
                        InterstitialAdListener listener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                                startActivity(favorites);
                            }
                        };

                        listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());

                        if (listsAndExitInterstitialAd.isAdLoaded()) {
                            listsAndExitInterstitialAd.show();
                        } else {
                            startActivity(favorites);
                        }

                        drawerLayout.closeDrawers();

                    } else if (itemID == R.id.rate_us) {
                        // Opens the app's store page through ACTION_VIEW; the drawer is left open.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication"));
                        startActivity(intent);

                    } else if (itemID == R.id.share) {
                        // Shares the store link as plain text through the system chooser.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication");
                        startActivity(Intent.createChooser(intent, "Live Earth Camera"));

                    } else if (itemID == R.id.more_apps) {
                        // Opens the publisher's listing through ACTION_VIEW.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+App+Studio"));
                        startActivity(intent);

                    }else if (itemID == R.id.privacy) {
                        // The privacy dialog is built from its own layout. A native ad loads into
                        // its container with this activity as listener, and the detail link closes
                        // the dialog before opening BrowserActivity with the policy URL extra.
                        AlertDialog.Builder privacyDialog = new AlertDialog.Builder(BottomNavigationActivity.this);
                        AlertDialog privacyAlertDialog = privacyDialog.create();

                        LayoutInflater inflater = BottomNavigationActivity.this.getLayoutInflater();
                        View layout = inflater.inflate(R.layout.privacy_policy, null, false);

                        TextView detailed_privacy = layout.findViewById(R.id.detailed_privacy);
                        TextView close = layout.findViewById(R.id.close);

                        NativeAdLayout nativeAdLayout = layout.findViewById(R.id.native_ad_container);

                        LoadNativeAd loadNativeAd = new LoadNativeAd(BottomNavigationActivity.this);
                        loadNativeAd.setOnFbNativeAdLoadListener(BottomNavigationActivity.this);
                        loadNativeAd.loadNativeAd(nativeAdLayout);

                        privacyAlertDialog.setView(layout);

                        detailed_privacy.setOnClickListener(view -> {
                            privacyAlertDialog.dismiss();
                            Intent intent = new Intent(BottomNavigationActivity.this, BrowserActivity.class);
                            intent.putExtra("privacy_policy_url", "https://privacy.example");
                            startActivity(intent);
                        });

                        close.setOnClickListener(view -> privacyAlertDialog.dismiss());

                        privacyAlertDialog.show();

                        drawerLayout.closeDrawers();

                    }
                    // Returning false means the drawer does not show the tapped item as checked.
                    return false;
                }
            });
        }catch (RuntimeException e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The interstitials' listeners hold this activity.
        allAndMapsInterstitialAd.destroy();
        listsAndExitInterstitialAd.destroy();
        super.onDestroy();
    }

    // Showing google speech input dialog
    private void promptSpeechInput() {
        // Free-form language model with the device's default locale and the app's prompt string.
        // When no activity can handle speech recognition, the ActivityNotFoundException is printed
        // and nothing opens.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Receiving speech input
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the speech request code is handled. Cancelled results and a null intent are
        // ignored.
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if(result!=null) {
                        try {
                            // The recognizer lists its candidates best first, so index 0 replaces
                            // the search text. An empty list throws, and the exception is caught
                            // and printed.
                            search_bar.setText(result.get(0));
                        }catch (RuntimeException e){
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 99 is the code used when RECORD_AUDIO was requested from the mic button. grantResults
        // can be empty if the request was interrupted, so the length is checked before index 0 is
        // read.
        if (requestCode == 99) {
            try {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    promptSpeechInput();
                } else {
                    Toast.makeText(BottomNavigationActivity.this, "Permission Required!", Toast.LENGTH_SHORT)
                            .show();
                }
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Swaps the fragment shown in nav_host_fragment and sets one icon per bottom item in a fixed
     * order: all, maps, categories, countries, continents. For example, passing country_hover as
     * the fourth argument highlights only the country tab.
     */
    private void loadFragment(Fragment fragment, int allIcon, int mapsIcon, int categoriesIcon, int countriesIcon, int continentsIcon) {

        Menu menu = navView.getMenu();

        // Replace drops the current fragment and adds a back stack entry. commitAllowingStateLoss
        // lets the call run from an ad callback after the activity state is saved, though that
        // transaction may be lost if the state is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();

        menu.findItem(R.id.navigation_all).setIcon(allIcon);
        menu.findItem(R.id.navigation_maps).setIcon(mapsIcon);
        menu.findItem(R.id.navigation_category).setIcon(categoriesIcon);
        menu.findItem(R.id.navigation_country).setIcon(countriesIcon);
        menu.findItem(R.id.navigation_continent).setIcon(continentsIcon);

    }

    /**
     * Builds the exit dialog with a 250-high rectangle banner and a native ad, plus cancel, rate
     * and exit buttons.
     */
    private void showExitDialog() {

        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            AlertDialog alertDialog = dialog.create();

            LayoutInflater inflater = this.getLayoutInflater();
            View layout = inflater.inflate(R.layout.exit_dialog, null, false);

            AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);

            LinearLayout adContainer = layout.findViewById(R.id.banner_container);

            ImageView cancel = layout.findViewById(R.id.cancel);
            ImageView rate = layout.findViewById(R.id.rate);
            ImageView exit = layout.findViewById(R.id.exit);

            adContainer.addView(adView);
            adView.loadAd();
            // The banner is destroyed whenever the dialog is dismissed, by any button or by
            // tapping outside.
            alertDialog.setOnDismissListener(d -> adView.destroy());

            NativeAdLayout nativeAdLayout = layout.findViewById(R.id.native_ad_container);

            LoadNativeAd loadNativeAd = new LoadNativeAd(this);
            loadNativeAd.setOnFbNativeAdLoadListener(this);
            loadNativeAd.loadNativeAd(nativeAdLayout);

            cancel.setOnClickListener(view -> {
                alertDialog.dismiss();
            });

            // Dismisses the dialog and finishes the activity. It clears the OneSignal external
            // user id before moving the task back and ending the process with System.exit, since
            // nothing after that call runs.
            exit.setOnClickListener(view -> {
                alertDialog.dismiss();
                finish();
                OneSignal.removeExternalUserId();
                moveTaskToBack(true);
                System.exit(0);
            });

            // Opens the same store page as the drawer's rate item.
            rate.setOnClickListener(view -> {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication"));
                startActivity(intent);

            });

            alertDialog.setView(layout);
            alertDialog.show();
        }catch (RuntimeException e){
            e.printStackTrace();
        }


    }

    /**
     * An open drawer is closed first. Otherwise the interstitial flow runs and ends in the exit
     * dialog. super is not called, so the back key itself neither finishes the activity nor pops
     * the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        try {


            if (drawerLayout.isDrawerOpen(GravityCompat.START) ) {
                drawerLayout.closeDrawer(GravityCompat.START);

            } else {

                InterstitialAdListener listener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);

                        listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(this).build());

                        showExitDialog();
                    }
                };

                listsAndExitInterstitialAd.loadAd(listsAndExitInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());

                if (listsAndExitInterstitialAd.isAdLoaded()) {
                    listsAndExitInterstitialAd.show();
                } else {
                    showExitDialog();
                }

            }
        }catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFbNativeAdLoaded() {

    }
}
