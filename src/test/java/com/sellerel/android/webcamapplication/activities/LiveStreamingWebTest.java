/*
 * Drives the LiveStreamingWeb activity under Robolectric against the local server, using a base
 * address captured once for the class. Each test builds the activity through start with an "id"
 * extra and waits until the WebView has loaded an address. It then checks which address was loaded
 * and how the screen reacts when WebView errors are fed straight into its WebViewClient. The
 * request and hostLookupError helpers build the minimal WebResourceRequest and WebResourceError
 * objects that onReceivedError takes, so failures can be simulated without real networking.
 */
package com.sellerel.android.webcamapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.sellerel.android.webcamapplication.older.OnDeviceHost.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.webkit.WebView;

import com.sellerel.android.webcamapplication.R;

import localserver.LocalServers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamingWebTest {

    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = LocalServers.pointAppAtLocalServer();
    }

    /**
     * Builds the activity with the webcam id as the "id" extra and runs it through setup so it is
     * created and resumed. The id is placed as-is into the expected paths, so "1201030101/day"
     * yields a nested path.
     */
    private LiveStreamingWeb start(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStreamingWeb.class).putExtra("id", id);
        return Robolectric.buildActivity(LiveStreamingWeb.class, intent).setup().get();
    }

    @Test
    public void loadsThePlayerFromTheStreamPagesIframe() throws Exception {
        LiveStreamingWeb activity = start("1201030101");
        WebView webView = activity.findViewById(R.id.webview);
        // The load happens asynchronously, so the test waits until the shadow WebView records a
        // loaded URL before comparing it.
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(base + "/webcams/public/embed/player/1201030101/live", shadowOf(webView).getLastLoadedUrl());

        // A failed image on the working player leaves the stream playing, with no error dialog.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(base + "/missing.png", false), hostLookupError());
        // The last loaded URL is unchanged, which shows that the subresource error caused no new
        // navigation.
        assertEquals(base + "/webcams/public/embed/player/1201030101/live", shadowOf(webView).getLastLoadedUrl());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }

    /**
     * Anonymous request whose isForMainFrame flag is what separates the two error tests: false for
     * the failed image, true for the failed page.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Always reports ERROR_HOST_LOOKUP. Both error tests reuse it, so only the request's URL and
     * main-frame flag differ between them.
     */
    private static WebResourceError hostLookupError() {
        return new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    @Test
    public void aPageErrorShowsStreamErrorAndCloses() throws Exception {
        // For the id "404", the address loaded is base + "/webcams/stream/404", as the assertion
        // below requires.
        LiveStreamingWeb activity = start("404");
        WebView webView = activity.findViewById(R.id.webview);
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // Without a stream page the page's own address is loaded, and the WebView reports its error.
        assertEquals(base + "/webcams/stream/404", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(base + "/webcams/stream/404", true), hostLookupError());
        // The latest dialog is cast to AlertDialog so its positive button can be tapped. The main
        // looper is then idled before isFinishing is checked, so pending work from the click has
        // run.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Stream Error", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageWithoutPlayerToastsAndGoesBack() throws Exception {
        // The "webcams.stream.url" property is swapped for the player path, so the activity is
        // handed a player page that has no #iframe. The finally block puts the previous value
        // back.
        String streamUrl = System.getProperty("webcams.stream.url");
        System.setProperty("webcams.stream.url", base + "/webcams/public/embed/player/");
        try {
            // A player page has no #iframe of its own.
            LiveStreamingWeb activity = start("1201030101/day");
            // Waits until the activity has begun finishing, then checks the toast it showed on the
            // way out.
            idleUntil(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals("Error please try again", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("webcams.stream.url", streamUrl);
        }
    }
}
