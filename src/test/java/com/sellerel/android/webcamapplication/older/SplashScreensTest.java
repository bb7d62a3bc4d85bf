/*
 * Checks two splash activities that share the name SplashActivity in different packages. The one
 * in the activities package is expected to block on an installer check. The top-level one shows an
 * agreement dialog, then opens the drawer. Time is moved forward with idleFor on the main looper
 * so that delayed posts fire, and dialogs are read back through ShadowDialog.getLatestDialog.
 * Unlike the OnDeviceHost tests, these need no local server.
 */
package com.sellerel.android.webcamapplication.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mckrpk.animatedprogressbar.AnimatedProgressBar;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.SplashActivity;
import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** O1: the two older splash screens. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    @Test
    public void installerCheckBlocksWithTheStoreDialog() {
        // The full name is needed because the import refers to the top-level SplashActivity.
        com.sellerel.android.webcamapplication.activities.SplashActivity splash =
                Robolectric.buildActivity(com.sellerel.android.webcamapplication.activities.SplashActivity.class).setup().get();
        // Nine seconds of looper time covers the splash's delays before its dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        // No store installed the app here: the blocking dialog shows and no agreement follows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.accept).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication", store.getDataString());
        // The accept button starts only the store intent; no second activity, such as an agreement
        // screen, is queued after it.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        dialog.findViewById(R.id.close).performClick();
        // Close ends the splash, so the app cannot be used past the blocking dialog.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLeadsToTheDrawerAndThePrivacyPage() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Seven seconds lets the progress run and the agreement dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        // The progress animator runs along with the percentage ticker.
        AnimatedProgressBar bar = splash.findViewById(R.id.progressbar);
        // The bar's progress field is private, so it is read by reflection; any value above 0
        // shows the animator advanced.
        Field progress = AnimatedProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertTrue((int) progress.get(bar) > 0);

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.privacy_policy).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://privacy.example", privacy.getStringExtra("privacy_policy_url"));

        // The interstitial stand-in had no fill, so the drawer follows 2 s after Agree.
        View agree = agreement.findViewById(R.id.agree);
        agree.performClick();
        // Agree schedules the drawer two seconds later, so the clock is moved on by exactly that
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        // Back from the drawer does not come back to the spent splash.
        assertTrue(splash.isFinishing());
    }
}
