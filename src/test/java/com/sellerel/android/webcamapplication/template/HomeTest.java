/*
 * Drives the home screen's tabs, full-screen mode, back handling and premium dialog under
 * Robolectric. Time moves only through idle(), which runs the main looper over a given span, so
 * delayed work and animations due in that span happen. The tests idle briefly after tab changes
 * and longer after full-screen changes. Titles are read from titleText, and tabs are named by the
 * strings passed as extra_open_tab, which also serve as fragment tags.
 */
package com.sellerel.android.webcamapplication.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.HomeActivity;
import com.sellerel.android.webcamapplication.preferences.AppPreferences;
import com.sellerel.android.webcamapplication.utils.CountDownButton;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static void idle(long millis) {
        // Moves the looper clock forward by the given time and runs everything that became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String title(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void tabsFullscreenAndRecreationKeepTheirState() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // A fresh home opens on the Camera tab.
        assertEquals("Camera", title(home));

        home.findViewById(R.id.tabFilters).performClick();
        idle(10);
        assertEquals("AI Filters", title(home));
        // The AI Filters tab's fragment is found by its tag "2".
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("2").isVisible());

        home.findViewById(R.id.actionButton).performClick();
        // 400 ms lets the full-screen change finish before the bars are checked.
        idle(400);
        assertEquals(View.GONE, home.findViewById(R.id.topBar).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bottomCard).getVisibility());
        // In full screen, the fragment's controls are disabled as well as the bars hidden.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.controls).isEnabled());

        // recreate() rebuilds the activity, so the tab and full-screen state must come back from
        // saved state; the new instance is fetched next.
        controller.recreate();
        home = controller.get();
        assertEquals("AI Filters", title(home));
        assertEquals(View.GONE, home.findViewById(R.id.topBar).getVisibility());

        home.findViewById(R.id.exitFullscreenButton).performClick();
        idle(400);
        assertEquals(View.VISIBLE, home.findViewById(R.id.topBar).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.exitFullscreenButton).getVisibility());

        // newIntent delivers the intent to the running instance, so the same home switches to tab
        // "3" without being rebuilt.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("extra_open_tab", "3"));
        idle(10);
        assertEquals("Record Audio", title(home));
    }

    @Test
    public void aNewHomeOpensTheTabItIsStartedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("extra_open_tab", "3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals("Record Audio", title(home));
    }

    @Test
    public void backShowsThePremiumDialogWhoseRingCountsDown() {
        // With the choreographer paused, frames and the countdown move only as idle() advances the
        // clock.
        ShadowChoreographer.setPaused(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        CountDownButton ring = dialog.findViewById(R.id.btnCountDown);
        // The ring's button stays disabled while it counts down.
        assertFalse(ring.isEnabled());

        idle(5000);
        float halfway = ring.getProgressFraction();
        // Worked example: after 5000 ms the ring is expected between 0.3 and 0.7 of its progress,
        // and after 11500 ms in all it is at 0 and enabled.
        assertTrue("ring at " + halfway, halfway > 0.3f && halfway < 0.7f);
        idle(6500);
        assertEquals(0f, ring.getProgressFraction(), 0f);
        assertTrue(ring.isEnabled());
    }

    @Test
    public void backAsPremiumExitsOnASecondPressWithinTwoSeconds() {
        // As premium, the home hides the upgrade button and back no longer opens the dialog.
        AppPreferences.INSTANCE.setPremium(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.premiumButton).getVisibility());

        home.getOnBackPressedDispatcher().onBackPressed();
        // The first press only shows the toast.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // No time passes between the presses, so the second falls within the two seconds and
        // finishes the activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }
}
