/*
 * Drives DrawerActivity under Robolectric the way a user would and checks the results: the
 * fragment shown, the adapter item counts and the intents the activity starts. The actions are
 * selecting bottom-navigation tabs, typing into the toolbar search, speaking into it, tapping
 * drawer entries and pressing back. The OnDeviceHost base points the app at the local server and
 * makes Retrofit callbacks arrive on the main looper. Each action is therefore followed by idling
 * the main looper, or by idleUntil, before its effects are read. The ad test changes the static
 * Constants switches and DrawerActivity.clickCount, then restores them in a finally block so later
 * tests in the same JVM see the original values.
 */
package com.sellerel.android.webcamapplication.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;
import com.sellerel.android.webcamapplication.activities.ExitPanelActivity;
import com.sellerel.android.webcamapplication.activities.FavoritesActivity;
import com.sellerel.android.webcamapplication.activities.VideoPlayActivity;
import com.sellerel.android.webcamapplication.fragments.CategoriesFragment;
import com.sellerel.android.webcamapplication.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/**
 * O2 and O3: the drawer shell with its tabs, search, voice, drawer items and back, and the all
 * webcams tab from the local server.
 */
public class DrawerShellTest extends OnDeviceHost {

    @Test
    public void tabsSearchVoiceDrawerItemsAndBack() throws Exception {
        // setup() takes the activity through create, start and resume, and idling then runs the
        // posted work, such as the start destination's fragment transaction, before any view is
        // looked up.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BottomNavigationView navView = drawer.findViewById(R.id.nav_view);
        // Selecting the item goes through the navigation listener. Its fragment transaction is
        // posted rather than run at once, which is why the looper is idled before
        // findFragmentById.
        navView.setSelectedItemId(R.id.navigation_category);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = drawer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(shown instanceof CategoriesFragment);
        // The tab covers the first list (the graph's start) and takes the touches that fall on it.
        assertEquals(PixelFormat.OPAQUE, shown.requireView().getBackground().getOpacity());
        assertTrue(shown.requireView().isClickable());
        RecyclerView categories = shown.requireView().findViewById(R.id.categories);
        // The categories tab starts with 26 rows, and the later searches are measured against this
        // count.
        assertEquals(26, categories.getAdapter().getItemCount());

        // The toolbar search filters the shown list.
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Passing false for submit fires only the query-text-change listener, so this checks that
        // the list filters while the user types, without a submit.
        search.setQuery("air", false);
        // The filter's result reaches the adapter through the main looper, so the count is read
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, categories.getAdapter().getItemCount());

        // The mic asks for speech and puts the answer in the search field.
        shadowOf(drawer.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // RECORD_AUDIO is granted just before this, so the mic item is expected to start the
        // recognizer intent directly. getNextStartedActivity takes that intent off the shadow's
        // queue.
        drawer.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.mic));
        Intent speech = shadowOf(drawer).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("beach")));
        // Delivering a result for the same intent that was started plays the recognizer's answer
        // back into the activity. The single entry in EXTRA_RESULTS is expected to become the
        // search query.
        shadowOf(drawer).receiveResult(speech, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("beach", search.getQuery().toString());
        // The spoken query filters the list like typed text, leaving 1 of the 26 categories.
        assertEquals(1, categories.getAdapter().getItemCount());

        // Drawer items: favourites, privacy and its detailed link.
        drawer.findViewById(R.id.favorites).performClick();
        assertEquals(FavoritesActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        drawer.findViewById(R.id.privacy_policy).performClick();
        // The privacy entry opens a dialog rather than an activity, so the dialog is taken from
        // ShadowDialog, which keeps the most recently shown one.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.detailed_privacy).performClick();
        Intent browser = shadowOf(drawer).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The page address travels to BrowserActivity in the privacy_policy_url extra.
        assertEquals("https://privacy.example", browser.getStringExtra("privacy_policy_url"));
        drawer.findViewById(R.id.rate_us).performClick();
        // Rate us starts an intent whose data string is the store page for the app's own package
        // id.
        assertEquals("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication",
                shadowOf(drawer).getNextStartedActivity().getDataString());

        // Back with the drawer closed starts the exit screen.
        drawer.onBackPressed();
        assertEquals(ExitPanelActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerAllCamerasMarksTheRightIcons() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // The all cameras entry is expected to reset the drawer's three icons to their plain
        // images, which are checked by resource id.
        drawer.findViewById(R.id.all_cameras).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.places_drawer, shownResource(drawer, R.id.categoriesIcon));
        assertEquals(R.drawable.countries_drawer, shownResource(drawer, R.id.countriesIcon));
        assertEquals(R.drawable.earth_map, shownResource(drawer, R.id.mapIcon));
    }

    @Test
    public void everyThirdTabTapWaitsForTheAdMobInterstitialInAdMobOnlyMode() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the anonymous InterstitialAd pass the callback the activity
        // registers back out to the test, because an inner class can only capture effectively
        // final locals.
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // The field is private, so reflection swaps in an ad whose show() does nothing. Dismissal
        // is then entirely in the test's hands.
        Field interstitial = DrawerActivity.class.getDeclaredField("mAdMobInterstitial");
        interstitial.setAccessible(true);
        interstitial.set(drawer, new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback c) { callback[0] = c; }
            public void show(Activity activity) { }
        });
        // clickCount is static and outlives any one activity, so its value is saved here and put
        // back in finally.
        int count = DrawerActivity.clickCount;
        Constants.ADS_SHOW_ADS = true;
        Constants.ADS_ADMOB_ONLY = true;
        // With the counter at 3, the next tab tap is the one that should show the interstitial
        // instead of opening the tab straight away.
        DrawerActivity.clickCount = 3;
        try {
            ((BottomNavigationView) drawer.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_category);
            shadowOf(Looper.getMainLooper()).idle();
            // The ad is in front; the tapped tab opens when it is dismissed.
            assertFalse(drawer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof CategoriesFragment);
            // Firing the dismissal callback by hand is what lets the activity go on to open the
            // tab it held back.
            callback[0].onAdDismissedFullScreenContent();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof CategoriesFragment);
            // After the ad the counter is expected back at 0, which starts the next cycle of three
            // taps.
            assertEquals(0, DrawerActivity.clickCount);
        } finally {
            Constants.ADS_SHOW_ADS = false;
            Constants.ADS_ADMOB_ONLY = false;
            DrawerActivity.clickCount = count;
        }
    }

    private static int shownResource(Activity activity, int imageViewId) {
        ImageView icon = activity.findViewById(imageViewId);
        // getCreatedFromResId returns the resource id the drawable was inflated from, so icons are
        // compared by resource rather than by drawable instance.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void allWebcamsTabListsTheServersLiveWebcams() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        RecyclerView cameras = drawer.findViewById(R.id.cameras);
        // The cameras list gets its adapter only once the server's answer arrives, so the test
        // polls instead of idling once.
        OnDeviceHost.idleUntil(() -> cameras.getAdapter() != null);
        // 12 is the number of live webcams the local server returns for this request.
        assertEquals(12, cameras.getAdapter().getItemCount());

        // A fixed 1080x1920 layout makes the RecyclerView bind its view holders. Without it,
        // findViewHolderForAdapterPosition would return null.
        cameras.measure(0, 0);
        cameras.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = cameras.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.preview).performClick();
        Intent play = shadowOf(drawer).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the webcam's live stream address, which should contain /live,
        // together with its coordinates.
        assertTrue(play.getStringExtra("live_url").contains("/live"));
        assertTrue(play.hasExtra("latitude"));

        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("paris", false);
        // The same toolbar search also filters this list: paris leaves 1 of the 12 webcams.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cameras.getAdapter().getItemCount());
    }
}
