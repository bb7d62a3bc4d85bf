/*
 * Shows one webcam's player page. It reads the camera's details from the launching Intent, fills
 * the header text views, and loads either the live URL or the recorded URL with "?autoplay=1"
 * appended into a JavaScript-enabled WebView. Everything is wired inside onCreate, whose click
 * handlers share the Intent values as captured locals along with the fields shown, url, latitude
 * and longitude. The map, weather, Wikipedia and live buttons first try one shared interstitial ad
 * and open the next screen when it is dismissed, or at once when no ad is ready. Opening the map
 * goes through a location-permission request (code 99) and a location-settings check whose
 * resolution returns through onActivityResult (code 98).
 */
package com.sellerel.android.webcamapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.activities.LiveStreamingWeb;
import com.sellerel.android.webcamapplication.activities.WeatherForecastActivity;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;

public class VideoPlayActivity extends AppCompatActivity{

    /**
     * Stream address for the "day" recording and the live screen; it is the only Intent value kept
     * as a field, so it is written to and read back from the saved instance state.
     */
    String url;
    TextView live;
    TextView day;
    TextView month;
    TextView year;
    TextView views;
    TextView location;
    TextView timezone;
    TextView lifetime;
    LinearLayout buttons;
    WebView myWebView;
    DatabaseHelper db;
    ScrollView scrollView;
    RelativeLayout map;
    TextView open;
    TextView textLive;
    RelativeLayout wikipedia;
    ImageView favorite;
    RelativeLayout videos;
    LinearLayout adContainer;
    /**
     * True while the row of recorded-period buttons is visible; only the videos click handler
     * flips it.
     */
    boolean shown;
    /**
     * The camera coordinates default to 0.0 when the Intent lacks them, and they are passed
     * unchanged to the map screen.
     */
    double latitude;
    double longitude;
    LocationManager locationManager;
    LocationRequest locationRequest;
    SettingsClient mSettingsClient;
    /**
     * Holds the result of the last location check; checkLocationEnabled, the turnGPSOn callback
     * and a successful settings resolution in onActivityResult all write it.
     */
    boolean location_enabled;
    /**
     * Built once in onCreate from locationRequest and reused by every turnGPSOn call.
     */
    LocationSettingsRequest mLocationSettingsRequest;
    RelativeLayout weather;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag only exists from API 23 (M), hence the version guard.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The ads SDK is initialized before any AdView or InterstitialAd is created further down.
        AudienceNetworkAds.initialize(this);

        myWebView = findViewById(R.id.webview);
        // A plain WebViewClient keeps page navigation inside this WebView rather than handing
        // links to an external browser.
        myWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        db = new DatabaseHelper(VideoPlayActivity.this);

        live = findViewById(R.id.live);
        day = findViewById(R.id.day);
        month = findViewById(R.id.month);
        year=  findViewById(R.id.year);
        views = findViewById(R.id.views);
        location = findViewById(R.id.location);
        timezone = findViewById(R.id.timezone);
        lifetime = findViewById(R.id.lifetime);
        open = findViewById(R.id.open);
        textLive = findViewById(R.id.textLive);
        wikipedia = findViewById(R.id.wikipedia);
        favorite = findViewById(R.id.favorite);
        map = findViewById(R.id.map);
        weather = findViewById(R.id.weather);
        videos = findViewById(R.id.videos);
        buttons = findViewById(R.id.top_buttons);
        scrollView = findViewById(R.id.scrollView);
        adContainer = findViewById(R.id.banner_container_bottom);
        // The banner is created in code, attached to the bottom container and loaded straight
        // away; unlike the interstitial it is not tied to any click.
        AdView adView = new AdView(VideoPlayActivity.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

        // Both flags start false on every creation, so the button row begins closed and location
        // is treated as unknown.
        shown = false;
        location_enabled = false;

        url = getIntent().getStringExtra("url");
        String imageUrl = getIntent().getStringExtra("image_url");
        final String liveUrl = getIntent().getStringExtra("live_url");
        final String monthUrl = getIntent().getStringExtra("month_url");
        final String yearUrl = getIntent().getStringExtra("year_url");
        final String lifetimeUrl = getIntent().getStringExtra("lifetime_url");
        // A missing "views" extra shows as 0.
        final int viewCount = getIntent().getIntExtra("views",0);
        String wikipediaUrl = getIntent().getStringExtra("wikipedia");
        final String id = getIntent().getStringExtra("id");
        final String country_code = getIntent().getStringExtra("country_code");
        String districtValue = getIntent().getStringExtra("title");
        final String cityValue = getIntent().getStringExtra("city");
        final String countryValue = getIntent().getStringExtra("country");
        final String timezoneValue = getIntent().getStringExtra("timezone");
        String loc;

        // matches("") is true only for the empty string, so a null or empty title falls back to
        // city, country and timezone. For example, title null, city "Oslo", country "Norway" and
        // timezone "Europe/Oslo" give "Oslo, Norway, Europe/Oslo", while title "Frogner" gives
        // "Frogner, Oslo, Norway" and drops the timezone.
        if (districtValue == null || districtValue.matches("")) {
            loc = cityValue + ", " + countryValue + ", " +timezoneValue;
        } else {
            loc = districtValue + ", " + cityValue + ", " + countryValue;
        }

        latitude = getIntent().getDoubleExtra("latitude",0.0);
        longitude = getIntent().getDoubleExtra("longitude",0.0);

        location.setText(loc);
        location.setSelected(true);

        timezone.setText(timezoneValue);

        views.setText(String.valueOf(viewCount));

        // One interstitial is created and loaded here and shared by every button handler below;
        // each handler reloads it with its own dismissal listener attached.
        final InterstitialAd mInterstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        mInterstitialAd.loadAd();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // The request uses high accuracy with a 10 s interval and a 2 s fastest interval. It never
        // drives location updates in this class; it is only used to build the settings check
        // below.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000); //10 seconds
        locationRequest.setFastestInterval(2000); //2 seconds

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Marks location as required to continue, which changes how the settings resolution dialog
        // is presented.
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();


        // An empty or missing live URL falls back to the day recording with autoplay: url "X" is
        // loaded as "X?autoplay=1", while a live URL is loaded unchanged.
        if (liveUrl == null || liveUrl.matches("")) {
            myWebView.loadUrl(url.concat("?autoplay=1"));
        } else {
            myWebView.loadUrl(liveUrl);
        }

        // Consume move gestures inside the player
        myWebView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

        wikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no Wikipedia address the click only shows a toast and no ad is attempted.
                if (wikipediaUrl == null || wikipediaUrl.matches("")) {
                    Toast.makeText(VideoPlayActivity.this, "No Wikipedia URL found!", Toast.LENGTH_SHORT).show();
                } else {
                    // The browser is opened from the dismissal callback, so the user gets past the
                    // ad first; the page address is passed under the "privacy_policy_url" key.
                    AbstractAdListener adListener = new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                            intent.putExtra("privacy_policy_url", wikipediaUrl);
                            startActivity(intent);
                        }
                    };

                    mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

                    // loadAd is asynchronous, so isAdLoaded reflects an ad that was already loaded
                    // earlier, for example by the load in onCreate. When none is ready, the
                    // browser opens immediately without waiting.
                    if (mInterstitialAd.isAdLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                        intent.putExtra("privacy_policy_url", wikipediaUrl);
                        startActivity(intent);
                    }
                }
            }
        });

        // The code treats a false result from check_webcam as "already saved", keyed by the image
        // URL, so the icon starts selected only for stored cameras.
        if (!db.check_webcam(imageUrl)) {
            favorite.setImageResource(R.drawable.favorite_selected);
        }


        favorite.setOnClickListener(v -> {
            try {
                // The same inverted check applies here: false means stored, so the click removes
                // the camera. Otherwise it inserts 14 values, with views, latitude and longitude
                // converted to strings. The icon changes only when the database call reports
                // success.
                if (!db.check_webcam(imageUrl)) {
                    if (db.remove_webcam(imageUrl)) {
                        favorite.setImageResource(R.drawable.favorite);

                        Toast.makeText(VideoPlayActivity.this, "Removed from Favorites!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (db.insert_webcam(imageUrl, id, cityValue, countryValue, String.valueOf(viewCount), timezoneValue, wikipediaUrl, liveUrl, VideoPlayActivity.this.url, monthUrl, yearUrl, lifetimeUrl, String.valueOf(latitude), String.valueOf(longitude))) {
                        Toast.makeText(VideoPlayActivity.this, "Added to Favorites", Toast.LENGTH_SHORT).show();
                        favorite.setImageResource(R.drawable.favorite_selected);
                    } else {
                        Toast.makeText(VideoPlayActivity.this, "Unable to add to Favorites", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from whichever database call was made is reported
                // with the add-failure toast.
                e.printStackTrace();

                Toast.makeText(VideoPlayActivity.this, "Unable to add to Favorites", Toast.LENGTH_SHORT).show();
            }
        });

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 permissions are granted at install, so only the location-enabled
                // check remains in the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without coarse-location permission the click only asks for it with code 99;
                    // the map then opens from onRequestPermissionsResult, not from this click.
                    if (ContextCompat.checkSelfPermission(VideoPlayActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
                    } else if (checkLocationEnabled()) {
                        AbstractAdListener adListener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                            }
                        };

                        // This uses the same ad-then-open pattern as the Wikipedia button,
                        // carrying the coordinates instead of a page address.
                        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

                        if (mInterstitialAd.isAdLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    }
                } else {
                    // The pre-M path skips the permission check, and the rest matches the branch
                    // above.
                    if (checkLocationEnabled()) {
                        AbstractAdListener adListener = new AbstractAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                            }
                        };

                        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

                        if (mInterstitialAd.isAdLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city;

                // Builds the weather query. City "Paris" with code "FR" gives "Paris,FR"; without
                // a code it uses the full country name, "Paris,France". There is no space after
                // the comma, unlike the location label.
                if (country_code == null || country_code.matches("")) {
                    city = cityValue + "," + countryValue;
                } else {
                    city= cityValue + "," + country_code;
                }

                final String cityQuery = city;

                AbstractAdListener adListener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);

                        Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                        intent.putExtra("city", cityQuery);
                        startActivity(intent);
                    }
                };

                // As with the other buttons, the forecast opens after the ad is dismissed, or at
                // once when no ad is loaded.
                mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(VideoPlayActivity.this, WeatherForecastActivity.class);
                    intent.putExtra("city", cityQuery);
                    startActivity(intent);
                }
            }
        });

        videos.setOnClickListener(v -> {
            // Opening reveals the period buttons and scrolls to the bottom so they come into view.
            // Closing hides them and dims all four to 0.7 alpha, so no period stays highlighted
            // when the row is opened again.
            if (!shown) {
                shown = true;

                open.setText(getString(R.string.close));
                buttons.setVisibility(View.VISIBLE);

                scrollView.scrollTo(0, scrollView.getBottom());
                buttons.requestFocus();
            } else {
                shown = false;

                open.setText(getString(R.string.open));
                buttons.setVisibility(View.GONE);

                day.setAlpha(0.7f);
                month.setAlpha(0.7f);
                year.setAlpha(0.7f);
                lifetime.setAlpha(0.7f);
            }
        });

        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live screen gets the id and the url field; the period tabs never change url,
                // so it is always the value from the Intent or the restored state.
                AbstractAdListener adListener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);

                        Intent intent = new Intent(VideoPlayActivity.this, LiveStreamingWeb.class);
                        intent.putExtra("id", id);
                        intent.putExtra("url", url);
                        startActivity(intent);

                    }
                };

                mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

                // If no ad is ready, LiveStreamingWeb starts immediately with the same two extras.
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();

                } else {
                    Intent intent = new Intent(VideoPlayActivity.this, LiveStreamingWeb.class);
                    intent.putExtra("id", id);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });

        // Each period tab loads its recording with "?autoplay=1" appended, or only shows a toast
        // when its address is empty. Either way it scrolls the player back into view, marks itself
        // at full alpha with the other three at 0.7, and relabels the header as recorded.
        day.setOnClickListener(v -> {
            if (url == null || url.matches("")) {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            } else {
                myWebView.loadUrl(url.concat("?autoplay=1"));
            }

            scrollView.scrollTo(0, scrollView.getTop());
            myWebView.requestFocus();

            live.setText("Play Live");
            day.setAlpha(1.0f);
            month.setAlpha(0.7f);
            year.setAlpha(0.7f);
            lifetime.setAlpha(0.7f);
            textLive.setText(getString(R.string.recorded));
        });

        // The month tab follows the day tab's steps using monthUrl.
        month.setOnClickListener(v -> {
            if (monthUrl == null || monthUrl.matches("")) {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            } else {
                myWebView.loadUrl(monthUrl.concat("?autoplay=1"));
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

        // The year tab follows the day tab's steps using yearUrl.
        year.setOnClickListener(v -> {
            if (yearUrl == null || yearUrl.matches("")) {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            } else {
                myWebView.loadUrl(yearUrl.concat("?autoplay=1"));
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

        // The lifetime tab follows the day tab's steps using lifetimeUrl.
        lifetime.setOnClickListener(v -> {
            if (lifetimeUrl == null || lifetimeUrl.matches("")) {
                Toast.makeText(VideoPlayActivity.this, "No streaming found!", Toast.LENGTH_SHORT).show();
            } else {
                myWebView.loadUrl(lifetimeUrl.concat("?autoplay=1"));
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back; the event is still handed to super, whose result is
        // returned.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only url is saved, because the other values are read again from the same Intent when
        // onCreate runs on recreation.
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restored value replaces the one just read from the
        // Intent; the WebView was already loaded in onCreate and is not reloaded here.
        url = savedInstanceState.getString("url");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 98 is the location-settings resolution started in turnGPSOn. Accepting it opens the
        // map directly, while a cancel leaves the user on this screen.
        if (requestCode == 98) {
            if (resultCode == Activity.RESULT_OK) {
                location_enabled = true;

                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 99 is the coarse-location request from the map button. A granted result repeats the
        // location check and opens the map when it passes; an empty grantResults array is ignored.
        if (requestCode == 99 && grantResults.length > 0) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkLocationEnabled()) {
                    Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Callback through which turnGPSOn reports that location settings are satisfied; the shown
     * code only ever passes true.
     */
    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    public void turnGPSOn(final onGpsListener onGpsListener) {
        // If the network provider is already on, that counts as success and the listener is called
        // synchronously. Otherwise the settings client checks the request asynchronously, with
        // both callbacks bound to this activity.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        } else {
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest).addOnSuccessListener(this, locationSettingsResponse -> {
                if (onGpsListener != null) {
                    onGpsListener.gpsStatus(true);
                }
            }).addOnFailureListener(this, e -> {
                // The failure is cast to ApiException. Only RESOLUTION_REQUIRED is handled, by
                // showing the system dialog whose answer arrives in onActivityResult with code 98;
                // other status codes are dropped silently.
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(VideoPlayActivity.this, 98);
                        } catch (IntentSender.SendIntentException sie) {
                            sie.printStackTrace();
                        }
                }
            });
        }
    }

    /**
     * Checks the network location provider rather than GPS, and treats an exception from the
     * provider query as disabled.
     */
    private boolean checkLocationEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        location_enabled = false; // assume initially that no provider is enabled
        if (lm != null)  {
            try {
                location_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (!location_enabled) {
            // The returned flag is read before the settings callbacks can run, so when the network
            // provider is off this returns false. When the settings are met anyway, the callback
            // opens the map itself; the settings dialog path continues through onActivityResult
            // with request code 98.
            turnGPSOn(isGPSEnable -> {
                location_enabled = isGPSEnable;
                Intent intent = new Intent(VideoPlayActivity.this, BrowserActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
            });
        } else {
            // The network provider is on, so the map can open straight from the caller and
            // turnGPSOn is not consulted.
            location_enabled = true;
        }
        return location_enabled;
    }
}
