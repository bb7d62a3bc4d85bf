/*
 * Shows one webcam's stream in a WebView with its place, time zone and view count taken from the
 * launching intent. It lets the user save the webcam as a favorite, switch between live and
 * recorded clips, and open a Wikipedia page, a map, a weather forecast or a live page. When ads
 * are on, the Wikipedia, map and weather clicks share DrawerActivity.clickCount: below 3 they open
 * their page and raise it, and at 3 or more they try an AdMob or Facebook interstitial chosen by
 * the Constants flags. The counter returns to 0 in the ad callbacks. A Facebook ad opens the page
 * only after it is dismissed, so each click first stores its target in destination for that
 * listener to read. The map also needs location permission and an enabled network location
 * provider, and when either is missing it opens later from the permission result, the settings
 * listener or onActivityResult.
 */
package com.sellerel.android.webcamapplication.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

/**
 * All listeners are set up in onCreate and share the fields below, so values such as destination
 * and cityQuery are written by a click and read later by ad callbacks.
 */
public class VideoPlayActivity extends AppCompatActivity {

    /**
     * These text views double as buttons: live, day, month, year and lifetime pick what plays, and
     * open labels the toggle for the extra button row.
     */
    TextView live, day, month, year, views, location, timezone, lifetime, open, textLive;
    RelativeLayout wikipedia, map, weather, videos;
    ImageView favorite;
    LinearLayout buttons;
    ScrollView scrollView;
    WebView myWebView;
    /**
     * url is the fallback stream address and the only value saved across recreation; cityQuery is
     * rebuilt on each weather click and read again when an ad closes.
     */
    String url, wikipediaUrl, id, cityQuery;
    DatabaseHelper db;
    /**
     * Holds the last AdMob interstitial that finished loading; it is null before the first load
     * and after a failed one, which is what the show branches test.
     */
    private InterstitialAd mAdMobInterstitial;
    private com.facebook.ads.InterstitialAd mFbInterstitial;
    /**
     * Kept apart from the 98 used for the location settings dialog so the two results can be told
     * apart.
     */
    final int GPS_PERMISSION_REQUEST_CODE = 99;
    /**
     * shown tracks whether the extra button row is open; location_enabled holds the outcome of the
     * latest location check and is overwritten by each check.
     */
    boolean shown, location_enabled;
    double latitude, longitude;
    LocationManager locationManager;
    SettingsClient mSettingsClient;
    LocationRequest locationRequest;
    LocationSettingsRequest mLocationSettingsRequest;
    ShowNativeAd showNativeAd;
    FrameLayout adaptiveAdContainer;
    /**
     * Target of a pending Facebook interstitial: 1 Wikipedia, 2 map, 3 weather, 4 live page, 0
     * nothing chosen yet. It is set before an ad may show and read only in
     * onInterstitialDismissed.
     */
    int destination = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //set layout
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those calls would return
        // null.
        setContentView(R.layout.activity_play_video);

        //set portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //light status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons over a light bar; the flag exists only from API 23, hence the
            // version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //set toolbar
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //set webview
        myWebView = findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        myWebView.setWebViewClient(new WebViewClient());
        WebSettings myWebSettings = myWebView.getSettings();
        myWebSettings.setJavaScriptEnabled(true);

        //sqlite
        db = new DatabaseHelper(VideoPlayActivity.this);

        //Show Ads
        showNativeAd = new ShowNativeAd(VideoPlayActivity.this);

        //set views
        live = findViewById(R.id.live);
        day = findViewById(R.id.day);
        month = findViewById(R.id.month);
        year = findViewById(R.id.year);
        views = findViewById(R.id.views);
        location = findViewById(R.id.location);
        timezone = findViewById(R.id.timezone);
        lifetime = findViewById(R.id.lifetime);
        open = findViewById(R.id.open);
        textLive = findViewById(R.id.textLive);
        wikipedia = findViewById(R.id.wikipedia);
        favorite = findViewById(R.id.favorite);
        map = findViewById(R.id.googleMap);
        weather = findViewById(R.id.weather);
        videos = findViewById(R.id.videos);
        buttons = findViewById(R.id.top_buttons);
        scrollView = findViewById(R.id.scrollView);

        //Load Ads
        FrameLayout bannerAdContainer = findViewById(R.id.banner_container);
        // Banner views for both networks are created and attached whatever the ad flags say; the
        // flags below only decide which one gets loaded.
        AdView adView = new AdView(VideoPlayActivity.this, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID, AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(adView);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container_bottom);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(VideoPlayActivity.this, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID);
        com.google.android.gms.ads.AdView adMobBannerAd = new com.google.android.gms.ads.AdView(this);

        // adaptive banner size: computed width, fixed height of 80
        com.google.android.gms.ads.AdSize adSize = new com.google.android.gms.ads.AdSize(showNativeAd.adaptiveBannerAdWidth(), 80);
        adaptiveAdContainer = findViewById(R.id.adaptive_banner_container);
        adMobBannerAd.setAdSize(adSize);
        adaptiveAdContainer.addView(adMobBannerAd);

        // The flags are tested in a fixed order and only the first true one is used; with
        // ADS_SHOW_ADS false or no mode flag set, no banner is loaded. The two ELSE modes receive
        // views and IDs for both networks.
        if (Constants.ADS_SHOW_ADS){
            if (Constants.ADS_ADMOB_ONLY){
                showNativeAd.loadAdMobAdaptiveBanner(adMobBannerAd, adaptiveAdContainer, Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID);
            }
            else if (Constants.ADS_FACEBOOK_ONLY){
                showNativeAd.loadFbNativeBannerAd(nativeBannerAd, nativeAdLayout);
            }
            else if (Constants.ADS_ADMOB_ELSE_FACEBOOK){
                showNativeAd.loadAdMobAdaptiveBannerAd(adMobBannerAd, adaptiveAdContainer, Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID);
            }
            else if (Constants.ADS_FACEBOOK_ELSE_ADMOB){
                showNativeAd.loadFbNativeBannerAd(nativeBannerAd, nativeAdLayout, adMobBannerAd, adaptiveAdContainer, Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID);
            }
        }

        //variables
        shown = false;
        location_enabled = false;

        //get intents
        String image_link = getIntent().getStringExtra("image_url");
        String live_url = getIntent().getStringExtra("live_url");
        String month_url = getIntent().getStringExtra("month_url");
        String year_url = getIntent().getStringExtra("year_url");
        String lifetime_url = getIntent().getStringExtra("lifetime_url");
        // A missing views extra reads as 0.
        int viewCount = getIntent().getIntExtra("views", 0);
        wikipediaUrl = getIntent().getStringExtra("wikipedia");
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        String country_code = getIntent().getStringExtra("country_code");
        String country = getIntent().getStringExtra("country");
        String city = getIntent().getStringExtra("city");
        String place = getIntent().getStringExtra("title");
        String zone = getIntent().getStringExtra("timezone");
        String locationText;
        // matches("") is true only for an empty string, so a null or empty title switches to the
        // city, country and time zone form. Example: title Pier, city Nice, country France gives
        // Pier, Nice, France; with no title and zone Europe/Paris it gives Nice, France,
        // Europe/Paris.
        if (place != null && !place.matches("")) {
            locationText = place + ", " + city + ", " + country;
        }
        else {
            locationText = city + ", " + country + ", " + zone;
        }

        // Missing coordinates default to 0.0 and are passed to the map page as they are.
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);

        //set texts
        location.setText(locationText);
        location.setSelected(true);
        timezone.setText(zone);
        views.setText(String.valueOf(viewCount));

        //facebook ads
        mFbInterstitial = new com.facebook.ads.InterstitialAd(VideoPlayActivity.this, Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID);

        //Load Ads
        if (Constants.ADS_SHOW_ADS){
            // Both load methods use mFbInterstitial, so it is constructed above before either
            // runs. With fallback true, a failed load of the first network starts a load of the
            // other.
            if (Constants.ADS_ADMOB_ONLY){
                loadAdMobInterstitial(false);
            }
            else if (Constants.ADS_FACEBOOK_ONLY){
                loadFacebookInterstitial(false);
            }
            else if (Constants.ADS_ADMOB_ELSE_FACEBOOK){
                loadAdMobInterstitial(true);
            }
            else if (Constants.ADS_FACEBOOK_ELSE_ADMOB){
                loadFacebookInterstitial(true);
            }
        }

        //gps
        locationManager = (LocationManager) VideoPlayActivity.this.
                getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(VideoPlayActivity.this);

        // High accuracy with a 10 000 ms interval and a 2 000 ms fastest interval; here the
        // request only feeds the settings check built below and starts no location updates.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(2 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        // The built request is reused by every turnGPSOn call.
        mLocationSettingsRequest = builder.build();


        // A non-empty live_url plays first; otherwise the fallback url plays with ?autoplay=1
        // appended, so a url ending in /embed/123 becomes /embed/123?autoplay=1.
        if (live_url != null && !live_url.matches("")) {
            myWebView.loadUrl(live_url);
        }
        else {
            myWebView.loadUrl(url.concat("?autoplay=1"));
        }

        //disable scrolling on web view
        myWebView.setOnTouchListener((v, event) -> {
            // Returning true consumes only ACTION_MOVE, so drags never reach the WebView and it
            // does not scroll, while taps still do.
            return (event.getAction() == MotionEvent.ACTION_MOVE);
        });

        //listen to click event
        wikipedia.setOnClickListener(view -> {
            // The page opens only for a non-empty wikipediaUrl, and destination is set to 1 before
            // any ad can show.
            if (wikipediaUrl != null && !wikipediaUrl.matches("")) {
                destination = 1;
                    if (Constants.ADS_SHOW_ADS){
                        // Clicks made while the counter is 0, 1 or 2 open the page directly and
                        // raise it; from 3 on an interstitial is tried. Only the ad callbacks set
                        // it back to 0, so when no ad is loaded the page opens, the counter stays
                        // at 3 or more and the next click tries again.
                        if (DrawerActivity.clickCount >= 3){
                            // Only the Facebook interstitial is tried here, in every mode except
                            // ADMOB_ONLY, which opens the page with no ad.
                            if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK){
                                // When the ad is shown, the page is opened later from
                                // onInterstitialDismissed using destination, not here.
                                if (mFbInterstitial.isAdLoaded()){
                                    mFbInterstitial.show();
                                }
                                else {
                                    Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                    intent.putExtra("privacy_policy_url", wikipediaUrl);
                                    startActivity(intent);
                                }
                            }
                            else {
                                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                intent.putExtra("privacy_policy_url", wikipediaUrl);
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                            intent.putExtra("privacy_policy_url", wikipediaUrl);
                            startActivity(intent);
                            DrawerActivity.clickCount++;
                        }
                    }
                    else {
                        Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                        intent.putExtra("privacy_policy_url", wikipediaUrl);
                        startActivity(intent);
                    }
            }
            else {
                Toast.makeText(VideoPlayActivity.this, "No Wikipedia URL found!", Toast.LENGTH_SHORT).show();
            }
        });

        //listen to click events
        //check if exist
        if (!db.check_webcam(image_link)){
            favorite.setImageResource(R.drawable.favorite_selected);
        }

        favorite.setOnClickListener(view -> {

            //check if favorite
            try {
                // Same reading as above: false means saved, so this click removes it. The icon
                // reverts only when remove_webcam reports success, and a failed removal shows no
                // message. Otherwise every intent value is inserted as a string, the coordinates
                // via String.valueOf.
                if (!db.check_webcam(image_link)) {
                    if (db.remove_webcam(image_link)) {
                        favorite.setImageResource(R.drawable.favorite);
                        Toast.makeText(VideoPlayActivity.this, "Removed from Favorites!", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (db.insert_webcam(image_link, id, city, country, String.valueOf(viewCount), zone, wikipediaUrl, live_url, url, month_url, year_url, lifetime_url, String.valueOf(latitude), String.valueOf(longitude))){
                    Toast.makeText(VideoPlayActivity.this, "Added to Favorites", Toast.LENGTH_SHORT).show();
                    favorite.setImageResource(R.drawable.favorite_selected);
                }
                else {
                    Toast.makeText(VideoPlayActivity.this, "Unable to add to Favorites", Toast.LENGTH_SHORT).show();
                }
            }
            catch (IllegalArgumentException e){
                // Only IllegalArgumentException from the database calls is caught, and it is shown
                // with the add-failure message even when it came from a removal.
                e.printStackTrace();
                Toast.makeText(VideoPlayActivity.this, "Unable to add to Favorites", Toast.LENGTH_SHORT).show();
            }
            });

        // The map needs coarse location permission on API 23+ and an enabled network location
        // provider. A click that must ask for either opens nothing itself; the map then opens from
        // onRequestPermissionsResult, the turnGPSOn listener or onActivityResult.
        map.setOnClickListener(view -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Check for permission
                if (ContextCompat.checkSelfPermission(VideoPlayActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult with code 99.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, GPS_PERMISSION_REQUEST_CODE);
                } else {
                    //check location
                    if (checkLocationEnabled()){
                        destination = 2;
                        // Same counter and ad rules as the Wikipedia click, with the map opened by
                        // passing latitude and longitude to BrowserActivity.
                        if (Constants.ADS_SHOW_ADS){
                            if (DrawerActivity.clickCount >= 3){
                                if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK){
                                    if (mFbInterstitial.isAdLoaded()){
                                        mFbInterstitial.show();
                                    }
                                    else {
                                        Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                        intent.putExtra("latitude", latitude);
                                        intent.putExtra("longitude", longitude);
                                        startActivity(intent);
                                    }
                                }
                                else {
                                    Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                    intent.putExtra("latitude", latitude);
                                    intent.putExtra("longitude", longitude);
                                    startActivity(intent);
                                }
                            }
                            else {
                                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                                DrawerActivity.clickCount++;
                            }
                        }
                        else {
                            Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    }
                }
            }
            else {
                // Below API 23 the permission is granted at install, so only the location check is
                // needed.
                if (checkLocationEnabled()){
                    destination = 2;
                    if (Constants.ADS_SHOW_ADS){
                        if (DrawerActivity.clickCount >= 3){
                            if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK){
                                if (mFbInterstitial.isAdLoaded()){
                                    mFbInterstitial.show();
                                }
                                else {
                                    Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                    intent.putExtra("latitude", latitude);
                                    intent.putExtra("longitude", longitude);
                                    startActivity(intent);
                                }
                            }
                            else {
                                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                            DrawerActivity.clickCount++;
                        }
                    }
                    else {
                        Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    }
                }
            }
        });

        //weather
        weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The country code is preferred: city Nice with code FR gives Nice,FR; with no
                // code it gives Nice,France. cityQuery is a field so the ad callbacks can read it
                // after this method returns.
                if (country_code != null && !country_code.matches("")){
                    cityQuery = city + "," + country_code;
                }
                else {
                    cityQuery = city + "," + country;
                }
                // Set before any ad so a Facebook dismissal opens the weather page.
                destination = 3;
                if (Constants.ADS_SHOW_ADS){
                    if (DrawerActivity.clickCount >= 3){
                        // Unlike the Wikipedia and map clicks, this one tries AdMob too, in the
                        // order the mode flag names.
                        if (Constants.ADS_ADMOB_ONLY){
                            if (mAdMobInterstitial != null){
                                mAdMobInterstitial.show(VideoPlayActivity.this);
                                // The callback reloads an AdMob ad, opens the weather page and
                                // resets the counter both when the ad is closed and when it cannot
                                // be shown.
                                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        loadAdMobInterstitial(false);
                                        Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                        intent.putExtra("city", cityQuery);
                                        startActivity(intent);
                                        DrawerActivity.clickCount = 0;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        loadAdMobInterstitial(false);
                                        Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                        intent.putExtra("city", cityQuery);
                                        startActivity(intent);
                                        DrawerActivity.clickCount = 0;
                                    }
                                });
                            }
                            else {
                                Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                intent.putExtra("city", cityQuery);
                                startActivity(intent);
                            }
                        }
                        else if (Constants.ADS_FACEBOOK_ONLY){
                            if (mFbInterstitial.isAdLoaded()){
                                mFbInterstitial.show();
                            }
                            else {
                                Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                intent.putExtra("city", cityQuery);
                                startActivity(intent);
                            }
                        }
                        else if (Constants.ADS_ADMOB_ELSE_FACEBOOK){
                            if (mAdMobInterstitial != null){
                                mAdMobInterstitial.show(VideoPlayActivity.this);
                                // Only dismissal is handled here; the reload passes true so a
                                // failed AdMob load falls back to Facebook.
                                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        loadAdMobInterstitial(true);
                                        Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                        intent.putExtra("city", cityQuery);
                                        startActivity(intent);
                                        DrawerActivity.clickCount = 0;
                                    }
                                });
                            }
                            else if (mFbInterstitial.isAdLoaded()){
                                mFbInterstitial.show();
                            }
                            else {
                                Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                intent.putExtra("city", cityQuery);
                                startActivity(intent);
                            }
                        }
                        else if (Constants.ADS_FACEBOOK_ELSE_ADMOB){
                            // Facebook is tried first and AdMob second; after an AdMob ad is
                            // dismissed the reload goes to Facebook with AdMob fallback, keeping
                            // Facebook first in line.
                            if (mFbInterstitial.isAdLoaded()){
                                mFbInterstitial.show();
                            }
                            else if (mAdMobInterstitial != null){
                                mAdMobInterstitial.show(VideoPlayActivity.this);
                                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        loadFacebookInterstitial(true);
                                        Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                        intent.putExtra("city", cityQuery);
                                        startActivity(intent);
                                        DrawerActivity.clickCount = 0;
                                    }
                                });
                            }

                            else {
                                Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                                intent.putExtra("city", cityQuery);
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                            intent.putExtra("city", cityQuery);
                            startActivity(intent);
                        }
                    }
                    else {
                        Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                        intent.putExtra("city", cityQuery);
                        startActivity(intent);
                        DrawerActivity.clickCount++;
                    }
                }
                else {
                    Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                    intent.putExtra("city", cityQuery);
                    startActivity(intent);
                }
            }
        });

        videos.setOnClickListener(view -> {
            // shown records the current state so each click flips the row open or closed.
            if (!shown) {
                shown = true;
                open.setText(getString(R.string.close));
                buttons.setVisibility(View.VISIBLE);

                //Scroll Bottom
                scrollView.scrollTo(0, scrollView.getBottom());
                buttons.requestFocus();
            }
            else {
                // Closing dims all four clip buttons to 0.7 so none looks selected.
                shown = false;
                open.setText(getString(R.string.open));
                buttons.setVisibility(View.GONE);
                day.setAlpha(0.7f);
                month.setAlpha(0.7f);
                year.setAlpha(0.7f);
                lifetime.setAlpha(0.7f);
            }
        });

        live.setOnClickListener(v -> {
            // No interstitial is offered here and the counter is untouched. Value 4 is read only
            // if a Facebook ad is later dismissed before another click changes destination.
            destination = 4;
                // id and url go to LiveStreamingWeb; url may be the value restored by
                // onRestoreInstanceState.
                Intent intent = new Intent(VideoPlayActivity.this, LiveStreamingWeb.class);
                intent.putExtra("id", id);
                intent.putExtra("url", url);
                startActivity(intent);
        });

        // The four clip buttons share one pattern: load their URL with ?autoplay=1, scroll back to
        // the player, mark the chosen button with alpha 1.0 and the rest with 0.7, and label the
        // player as recorded. day uses url, the same stream the screen falls back to on open.
        day.setOnClickListener(view -> {
            if (url != null && !url.matches("")) {
                myWebView.loadUrl(url + "?autoplay=1");
            } else {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            }
            // The highlight and labels change even when the URL is missing and only the toast
            // appears.
            scrollView.scrollTo(0, scrollView.getTop());
            myWebView.requestFocus();
            live.setText("Play Live");
            day.setAlpha(1.0f);
            month.setAlpha(0.7f);
            year.setAlpha(0.7f);
            lifetime.setAlpha(0.7f);
            textLive.setText(getString(R.string.recorded));
        });

        // Same pattern with month_url.
        month.setOnClickListener(view -> {
            if (month_url != null && !month_url.matches("")) {
                myWebView.loadUrl(month_url + "?autoplay=1");
            } else {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            }
            scrollView.scrollTo(0, scrollView.getTop());
            myWebView.requestFocus();
            live.setText("Play Live");
            day.setAlpha(0.7f);
            month.setAlpha(1.0f);
            year.setAlpha(0.7f);
            lifetime.setAlpha(0.7f);
            textLive.setText(getString(R.string.recorded));
        });

        // Same pattern with year_url.
        year.setOnClickListener(view -> {
            if (year_url != null && !year_url.matches("")) {
                myWebView.loadUrl(year_url + "?autoplay=1");
            } else {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            }
            scrollView.scrollTo(0, scrollView.getTop());
            myWebView.requestFocus();
            live.setText("Play Live");
            day.setAlpha(0.7f);
            month.setAlpha(0.7f);
            year.setAlpha(1.0f);
            lifetime.setAlpha(0.7f);
            textLive.setText(getString(R.string.recorded));
        });

        // Same pattern with lifetime_url.
        lifetime.setOnClickListener(view -> {
            if (lifetime_url != null && !lifetime_url.matches("")) {
                myWebView.loadUrl(lifetime_url + "?autoplay=1");
            } else {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            }
            scrollView.scrollTo(0, scrollView.getTop());
            myWebView.requestFocus();
            live.setText("Play Live");
            day.setAlpha(0.7f);
            month.setAlpha(0.7f);
            year.setAlpha(0.7f);
            lifetime.setAlpha(1.0f);
            textLive.setText(getString(R.string.recorded));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts like the back button; super still runs and supplies the
        // return value.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only url is kept; the other values are read again from the intent, which the activity
        // keeps across recreation.
        outState.putString("url", url);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the saved url replaces the one just read from the intent.
        url =  savedInstanceState.getString("url");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check for the integer request code originally supplied to startResolutionForResult().
        if (requestCode == 98) {
            // RESULT_OK means the user accepted the settings dialog, so the map opens here; a
            // cancel opens nothing.
            if (resultCode == Activity.RESULT_OK) {
                location_enabled = true;

                //start web page
                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
            }
        }
    }

    //result of the coarse location permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, which Android returns when the request is interrupted, is
        // ignored; only the first result is read because one permission was requested.
        if (requestCode == GPS_PERMISSION_REQUEST_CODE && grantResults.length  > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // If location is still off, checkLocationEnabled starts the settings prompt and
                // the map opens from that path instead.
                if (checkLocationEnabled()){
                    //start web page
                    Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }
        }
    }

    //listener
    public interface onGpsListener {
        /**
         * Reports whether location is usable; the callers in this class only ever pass true.
         */
        void gpsStatus(boolean isGPSEnable);
    }

    /**
     * Loads the Facebook interstitial and registers the listener that opens the pending page on
     * dismissal. With fallbackToAdMob true, a load error falls back to AdMob.
     */
    private void loadFacebookInterstitial(boolean fallbackToAdMob) {
        // Create listeners for the Interstitial Ad
        InterstitialAdListener fbInterstitialAdListener = new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // Interstitial ad dismissed.
                switch (destination){
                    // Each case starts one activity. An unknown destination opens nothing but still
                    // reloads and resets the counter.
                    case 1: {
                        startActivity(new Intent(VideoPlayActivity.this, BrowserActivity.class)
                                .putExtra("privacy_policy_url", wikipediaUrl));
                    }
                    break;

                    case 2: {
                        startActivity(new Intent(VideoPlayActivity.this, BrowserActivity.class)
                                .putExtra("latitude", latitude).putExtra("longitude", longitude));
                    }
                    break;

                    case 3: {
                        startActivity(new Intent(VideoPlayActivity.this, WeatherForecastActivity.class).putExtra("city", cityQuery));
                    }
                    break;

                    case 4: {
                        startActivity(new Intent(VideoPlayActivity.this, LiveStreamingWeb.class)
                                .putExtra("id", id).putExtra("url", url));
                    }
                    break;
                }

                // Reloads the next ad in line for the mode: Facebook alone, Facebook with AdMob
                // fallback, or AdMob first with Facebook fallback. ADMOB_ONLY never shows a
                // Facebook ad and reloads nothing here.
                if (Constants.ADS_FACEBOOK_ONLY){
                    loadFacebookInterstitial(false);
                }
                else if (Constants.ADS_FACEBOOK_ELSE_ADMOB){
                    loadFacebookInterstitial(true);
                }
                else if (Constants.ADS_ADMOB_ELSE_FACEBOOK){
                    loadAdMobInterstitial(true);
                }
                DrawerActivity.clickCount = 0; // reset the click counter after an interstitial
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                super.onError(ad, adError);
                // Ad error callback
                if (fallbackToAdMob){
                    loadAdMobInterstitial(false);
                }
            }
        };

        // load the ad
        mFbInterstitial.loadAd(
                mFbInterstitial.buildLoadAdConfig()
                        .withAdListener(fbInterstitialAdListener)
                        .build());
    }

    /**
     * Loads an AdMob interstitial into mAdMobInterstitial. With fallbackToFacebook true, a load failure falls
     * back to Facebook.
     */
    private void loadAdMobInterstitial(boolean fallbackToFacebook) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: mAdMobInterstitial keeps its previous value until one of the
        // callbacks below runs.
        InterstitialAd.load(this, Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The show branches use this field whenever it is not null.
                        mAdMobInterstitial = interstitialAd;
                        Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Clearing the field makes the show branches skip AdMob. The Facebook
                        // fallback passes false, so one AdMob failure causes at most one Facebook
                        // load.
                        mAdMobInterstitial = null;
                        if (fallbackToFacebook){
                            loadFacebookInterstitial(false);
                        }
                        Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
                    }
                });
    }

    /**
     * Makes sure the network location provider is on, asking Play services to check the settings
     * when it is not. The listener gets true when the provider is already on or the check passes;
     * when a dialog is needed its answer arrives in onActivityResult with code 98 and the listener
     * is not called.
     */
    public void turnGPSOn(onGpsListener onGpsListener) {
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, locationSettingsResponse -> {
                        if (onGpsListener != null) {
                            onGpsListener.gpsStatus(true);
                        }
                    })
                    .addOnFailureListener(this, e -> {
                        // The failure is cast to ApiException to read its status code; only
                        // RESOLUTION_REQUIRED starts a dialog, and any other code ends here with
                        // nothing opened.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // 98 must match the code tested in onActivityResult.
                                    rae.startResolutionForResult(VideoPlayActivity.this, 98);
                                } catch (IntentSender.SendIntentException sie) {
                                    sie.printStackTrace();
                                }
                                break;
                        }
                    });
        } else {
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        }
    }

    /**
     * Returns whether the network location provider is on at the time of the call. When it is off,
     * the settings prompt is started and false is returned. When the settings are met anyway, the
     * listener opens the map; otherwise it opens from onActivityResult after the dialog.
     */
    private boolean checkLocationEnabled(){

        //declare
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Cleared first so a true left by an earlier call cannot survive when the lookup is
        // skipped or throws.
        location_enabled = false;
        if (lm != null) {
            try {
                location_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        // turnGPSOn answers later, so this call still returns false; if the settings check passes,
        // its listener sets the flag and opens the map itself.
        if (!location_enabled){
            turnGPSOn(isGPSEnable -> {
                if (isGPSEnable){
                    location_enabled = true;
                    Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            });
        }
        else {
            location_enabled = true;
        }

        return location_enabled;
    }
}
