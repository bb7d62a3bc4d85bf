/*
 * Checks the live stream screen and the in-app browser under Robolectric, loading pages from the
 * local server whose base URL startServer keeps for the class. stream() and browser() build each
 * activity from an intent, and the tests read the last URL the shadow WebView was asked to load.
 * The shadow WebView never loads a page, so the tests call its WebViewClient's onPageFinished by
 * hand to reach the code that hides the loader.
 */
package com.sellerel.android.webcamapplication.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.sellerel.android.webcamapplication.older.OnDeviceHost.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;

import localserver.LocalServers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** P8 live stream and P10 in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class StreamAndBrowserTest {

    /**
     * Base URL returned by the server setup; every server path in these tests is appended to it.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = LocalServers.pointAppAtLocalServer();
    }

    private LiveStreamingWebActivity stream(int id, String url, boolean isLive) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStreamingWebActivity.class)
                .putExtra("id", id).putExtra("url", url).putExtra("isLive", isLive);
        return Robolectric.buildActivity(LiveStreamingWebActivity.class, intent).setup().get();
    }

    @Test
    public void aLiveWebcamPlaysTheStreamPagesPlayerAndTheLoaderHidesWhenItFinishes() throws Exception {
        // A live webcam is handed its day player URL.
        LiveStreamingWebActivity activity = stream(1201030101, base + "/webcams/public/embed/player/1201030101/day", true);
        WebView webView = activity.binding.webview;
        // The URL is chosen asynchronously, so the test waits until some URL has been loaded.
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // For this id, the screen is expected to replace the trailing day with live and load that
        // player instead.
        assertEquals(base + "/webcams/public/embed/player/1201030101/live", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.binding.animationView.getVisibility());
    }

    @Test
    public void withoutAStreamPageTheWebcamsOwnPlayerLoads_aStreamErrorsCloseFinishesTheScreen() throws Exception {
        String player = base + "/webcams/public/embed/player/404/day";
        // With id 404, the test expects the given player URL to load as it stands.
        LiveStreamingWebActivity activity = stream(404, player, true);
        WebView webView = activity.binding.webview;
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(player, shadowOf(webView).getLastLoadedUrl());

        // Runs the error path directly: the WebView must be cleared to about:blank and an alert
        // dialog must open.
        new app.ui.ShowErrorCoroutine(activity).invoke();
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the button posted to the main looper, after which the activity must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private BrowserActivity browser(Intent intent) {
        // setClass fills in the target on the caller's intent, so callers only supply the extras.
        intent.setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void theBrowserLoadsTheMapSearchOrStreetViewOfTheCoordinates() {
        BrowserActivity map = browser(new Intent().putExtra("latitude", 48.2).putExtra("longitude", 16.37));
        // Worked example: latitude 48.2 and longitude 16.37 end up as query=48.2,16.37 in a map
        // search URL. The load is recorded at once, so no idling is needed.
        assertEquals("https://www.google.com/maps/search/?api=1&query=48.2,16.37",
                shadowOf(map.binding.webView).getLastLoadedUrl());
        BrowserActivity street = browser(new Intent().putExtra("latitude", 48.2).putExtra("longitude", 16.37)
                .putExtra("isStreetView", true));
        // With isStreetView set, the same coordinates go into the cbll parameter of a street view
        // URL instead.
        assertEquals("https://maps.google.com/maps?q=&layer=c&cbll=48.2,16.37&cbp=11,0,0,0,0",
                shadowOf(street.binding.webView).getLastLoadedUrl());
        // The menu button closes the browser.
        street.binding.menu.performClick();
        assertTrue(street.isFinishing());
    }

    @Test
    public void theBrowserLoadsThePrivacyPageAndHidesTheLoaderWhenItFinishes() {
        BrowserActivity activity = browser(new Intent().putExtra("privacy_policy_url", base + "/privacy"));
        WebView webView = activity.binding.webView;
        assertEquals(base + "/privacy", shadowOf(webView).getLastLoadedUrl());
        // The URL passed as finished is the one the privacy extra asked for.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, base + "/privacy");
        assertEquals(View.GONE, activity.binding.animationView.getVisibility());
    }
}
