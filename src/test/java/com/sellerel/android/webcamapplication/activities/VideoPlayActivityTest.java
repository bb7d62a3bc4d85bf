/*
 * Checks VideoPlayActivity, and the same-named activity in the app's root package, when started
 * with the extras that webcam builds. A field initializer builds one resumed activity per test.
 * click taps a view, drains the main looper and returns the activity intent that was started, if
 * any. The tests cover the WebView's live and recorded addresses, the info labels, the favourite
 * toggle stored through DatabaseHelper, and the intents for weather, Wikipedia, live streaming and
 * the location-gated map.
 */
package com.sellerel.android.webcamapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * Player base URL. Each time-range extra appends a suffix to it, and the day button is
     * expected to load its URL with "?autoplay=1" added.
     */
    static final String PLAYER = "http://127.0.0.1/webcams/public/embed/player/1201030101/";

    /** The extras WebCamsAdapter.startStreaming sends. */
    static Intent webcam(Class<?> player) {
        // The empty lifetime_url is what leads to the "No streaming found!" toast below. views is
        // an int extra that must show as "182340".
        return new Intent(RuntimeEnvironment.getApplication(), player)
                .putExtra("image_url", "http://127.0.0.1/webcams/images/1201030101/current/preview.png")
                .putExtra("id", "1201030101").putExtra("title", "Paris: Eiffel Tower").putExtra("views", 182340)
                .putExtra("available", true).putExtra("live_url", PLAYER + "live").putExtra("url", PLAYER + "day")
                .putExtra("month_url", PLAYER + "month").putExtra("year_url", PLAYER + "year").putExtra("lifetime_url", "")
                .putExtra("country_code", "FR").putExtra("city", "Paris").putExtra("country", "France")
                .putExtra("timezone", "Europe/Paris").putExtra("wikipedia", "https://en.wikipedia.org/wiki/Eiffel_Tower")
                .putExtra("latitude", 48.8584).putExtra("longitude", 2.2945);
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * built activity.
     */
    private final VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, webcam(VideoPlayActivity.class)).setup().get();

    /**
     * Returns null when the click started nothing. getNextStartedActivity also removes the intent
     * it returns, so each started intent can be read only once.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playsTheWebcamAndOpensItsPages() {
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(PLAYER + "live", shadowOf(webView).getLastLoadedUrl());
        // The location label joins title, city and country with ", ".
        assertEquals("Paris: Eiffel Tower, Paris, France", ((TextView) activity.findViewById(R.id.location)).getText().toString());
        assertEquals("Europe/Paris", ((TextView) activity.findViewById(R.id.timezone)).getText().toString());
        assertEquals("182340", ((TextView) activity.findViewById(R.id.views)).getText().toString());

        // The videos button must make the top_buttons row visible before the day and lifetime
        // buttons are tapped.
        click(R.id.videos);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_buttons).getVisibility());
        click(R.id.day);
        assertEquals(PLAYER + "day?autoplay=1", shadowOf(webView).getLastLoadedUrl());
        // After a recorded range is loaded, the label changes from live to the recorded string.
        assertEquals(activity.getString(R.string.recorded), ((TextView) activity.findViewById(R.id.textLive)).getText().toString());
        click(R.id.lifetime);
        assertEquals("No streaming found!", ShadowToast.getTextOfLatestToast());

        Intent weather = click(R.id.weather);
        assertEquals(WeatherForecastActivity.class.getName(), weather.getComponent().getClassName());
        // Weather receives the city and country code joined by a comma with no space: "Paris,FR".
        assertEquals("Paris,FR", weather.getStringExtra("city"));

        Intent wikipedia = click(R.id.wikipedia);
        assertEquals(BrowserActivity.class.getName(), wikipedia.getComponent().getClassName());
        // The Wikipedia link travels in the extra named "privacy_policy_url".
        assertEquals("https://en.wikipedia.org/wiki/Eiffel_Tower", wikipedia.getStringExtra("privacy_policy_url"));

        Intent live = click(R.id.live);
        assertEquals(LiveStreamingWeb.class.getName(), live.getComponent().getClassName());
        assertEquals("1201030101", live.getStringExtra("id"));
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() {
        // Robolectric gives each test a fresh application, so the favourites start empty and one
        // tap must leave exactly one row.
        DatabaseHelper db = new DatabaseHelper(activity);
        click(R.id.favorite);
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getAllWebCams().size());
        assertEquals("1201030101", db.getAllWebCams().get(0).getWebcam_id());
        // The heart is checked by the resource its drawable was created from, which is
        // favorite_selected after adding.
        assertEquals(R.drawable.favorite_selected, shadowOf(((ImageView) activity.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId());
        click(R.id.favorite);
        assertEquals("Removed from Favorites!", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getAllWebCams().isEmpty());
    }

    @Test
    public void theMapAsksForLocationThenOpensTheCoordinates() {
        // Without the permission, the first tap only requests ACCESS_COARSE_LOCATION.
        click(R.id.googleMap);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted and the network provider enabled before the permission result
        // is delivered to the activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        activity.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(48.8584, map.getDoubleExtra("latitude", 0), 0);
        // Unlike the Wikipedia intent, the map intent carries coordinates and no
        // "privacy_policy_url" extra.
        assertFalse(map.hasExtra("privacy_policy_url"));
    }

    @Test
    public void theOlderCopyPlaysAndOpensItsPages() {
        // The root-package VideoPlayActivity takes the same extras. It must load the same live URL
        // and send the same Wikipedia and weather intents.
        com.sellerel.android.webcamapplication.VideoPlayActivity older = Robolectric.buildActivity(
                com.sellerel.android.webcamapplication.VideoPlayActivity.class,
                webcam(com.sellerel.android.webcamapplication.VideoPlayActivity.class)).setup().get();
        assertEquals(PLAYER + "live", shadowOf((WebView) older.findViewById(R.id.webview)).getLastLoadedUrl());
        older.findViewById(R.id.wikipedia).performClick();
        Intent wikipedia = shadowOf(older).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), wikipedia.getComponent().getClassName());
        assertEquals("https://en.wikipedia.org/wiki/Eiffel_Tower", wikipedia.getStringExtra("privacy_policy_url"));
        older.findViewById(R.id.weather).performClick();
        assertEquals("Paris,FR", shadowOf(older).getNextStartedActivity().getStringExtra("city"));
    }
}
