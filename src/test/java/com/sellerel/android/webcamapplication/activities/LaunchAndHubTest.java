/*
 * Robolectric tests of the startup screen, the language choice and the main hub, each built on its
 * own. The startup test launches twice in one test, so what the first launch saved steers the
 * second. The language test picks an entry and follows the saved code into the hub and a fresh
 * startup screen. The hub tests open the drawer, menu items, cards, continent tiles, dialogs and
 * the back-press exit. Helpers advance the main looper, step the drawer's slide, and read the next
 * started activity or the current locale.
 */
package com.sellerel.android.webcamapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.preferences.AppPreferences;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P1 launch, P2 language choice, P3 main hub, each from its own start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndHubTest {

    /**
     * Advances main-looper time, so work posted with delays up to that many seconds runs.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms is about one second of slide; each frame computeScroll moves the
        // drawer one step.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Takes the next started intent. If no activity was started, that intent is null and this
     * throws NullPointerException.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns the first locale of the activity's resources, for example "fr" after French is
     * chosen.
     */
    private static String language(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstLaunchEndsOnTheLanguageScreenTheNextOnMain() {
        StartupActivity first = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Twenty seconds of looper time let the startup screen finish its wait and start the next
        // screen.
        idle(20);
        Intent language = shadowOf(first).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), language.getComponent().getClassName());
        // The default is true, so this assertion holds only if the extra is present and false.
        assertFalse(language.getBooleanExtra("isFromMainActivity", true));
        assertTrue(first.isFinishing());

        // The second launch runs in the same test, so what the first launch saved is still present
        // and the startup screen goes to MainActivity.
        StartupActivity second = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idle(20);
        assertEquals(MainActivity.class.getName(), next(second));
    }

    @Test
    public void chosenLanguageIsSavedAndTheNextScreenAndLaunchStartInIt() {
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class,
                new Intent().putExtra("isFromMainActivity", false)).create().get();
        View proceed = screen.findViewById(R.id.selectLang);
        // The proceed button starts hidden and appears after one second.
        assertNotEquals(View.VISIBLE, proceed.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.back).getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, proceed.getVisibility());

        RecyclerView list = screen.findViewById(R.id.languagesRV);
        RecyclerView.Adapter adapter = list.getAdapter();
        // There are 25 languages; index 7 is French, as the saved index and name below show.
        assertEquals(25, adapter.getItemCount());
        // A holder is created and bound by hand at position 7, so its click goes through the
        // adapter's handler without laying out the list.
        RecyclerView.ViewHolder french = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(french, 7);
        french.itemView.performClick();
        proceed.performClick();

        // The choice is saved three ways: as a code, an index and a display name.
        assertEquals("fr", AppPreferences.INSTANCE.getLanguageCode());
        assertEquals(7, AppPreferences.INSTANCE.getSelected());
        assertEquals(screen.getString(R.string.french), AppPreferences.INSTANCE.getLANGUAGE());
        Intent main = shadowOf(screen).getNextStartedActivity();
        // Building the hub from the intent the language screen started checks that the hub runs in
        // French; a fresh startup screen must read the saved code too.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("fr", language(hub));
        assertFalse(hub.isFinishing());
        assertEquals("fr", language(Robolectric.buildActivity(StartupActivity.class).setup().get()));
    }

    @Test
    public void drawerCardsAndContinentTilesOpenTheirScreens() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = hub.binding.drawerLayout;
        hub.findViewById(R.id.menu).performClick();
        // The drawer opens by sliding, so it is stepped before isDrawerOpen is asked.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // A back press while the drawer is open closes the drawer and keeps the hub.
        hub.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        hub.findViewById(R.id.liveEarthCams).performClick();
        idle(1);
        assertEquals(EarthCameraActivity.class.getName(), next(hub));
        ((NavigationView) hub.findViewById(R.id.nav)).getMenu().performIdentifierAction(R.id.selectLanguage, 0);
        idle(1);
        // Opened from the hub's menu, the language screen gets isFromMainActivity true, the
        // opposite of the first-launch case.
        Intent language = shadowOf(hub).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra("isFromMainActivity", false));

        RecyclerView continents = hub.findViewById(R.id.continentsRV);
        continents.measure(0, 0);
        // Laid out by hand so child 0 exists; the first tile opens the filter screen with type
        // continent and code AF.
        continents.layout(0, 0, 1000, 4000);
        continents.getChildAt(0).findViewById(R.id.continentImage).performClick();
        Intent filter = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebcamsFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("continent", filter.getStringExtra("type"));
        assertEquals("AF", filter.getStringExtra("webcamFilterStr"));
    }

    @Test
    public void drawerDialogsAndBackExit() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = hub.findViewById(R.id.nav);

        // The rate dialog's button opens the Play Store page for this package and closes the
        // dialog.
        nav.getMenu().performIdentifierAction(R.id.rateUs, 0);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rateUsBtn).performClick();
        Intent store = shadowOf(hub).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + hub.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());

        // Share goes through a chooser, and the shared text ends with the same store path.
        nav.getMenu().performIdentifierAction(R.id.shareApp, 0);
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + hub.getPackageName()));

        // The privacy dialog's link opens the in-app browser with the policy address; accepting
        // closes the dialog and hides the privacy settings entry.
        nav.getMenu().performIdentifierAction(R.id.privacyPolicy, 0);
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.see_our_privacy).performClick();
        Intent browser = shadowOf(hub).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://privacy.example", browser.getStringExtra("privacy_policy_url"));
        privacy.findViewById(R.id.accept_and_continue).performClick();
        assertFalse(privacy.isShowing());
        assertEquals(View.GONE, hub.findViewById(R.id.privacySettings).getVisibility());

        // A back press with the drawer closed asks before leaving; the positive button finishes
        // the hub.
        hub.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(hub.isFinishing());
    }
}
