/*
 * Checks AppOpenManager's return-to-foreground path using a hand-built AppOpenAd that records the
 * activity it is shown on and the callback it receives. The manager is given that ad with a load
 * time of now, so the ad counts as fresh. The screen is then paused, stopped, started and resumed,
 * which the process lifecycle reports as a return to the foreground. The test finally fires the
 * ad's callbacks by hand and checks the showing flag, the manager's ad reference and the loading
 * dialog.
 */
package com.sellerel.android.webcamapplication.program;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sellerel.android.webcamapplication.App;
import com.sellerel.android.webcamapplication.activities.WebcamViewActivity;
import com.sellerel.android.webcamapplication.adverts.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

/** P17: the app-open ad shown when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void onReturnToTheForegroundAFreshAppOpenAdShowsBehindALoadingDialog_dismissedItIsDroppedAndTheDialogCloses() {
        // Android starts the manifest's providers with the process; Robolectric does not, so the
        // one that attaches ProcessLifecycleOwner is started here.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<WebcamViewActivity> screen = Robolectric.buildActivity(WebcamViewActivity.class).setup();
        // The manager is built directly on the test application, so its lifecycle observer is the
        // one under test.
        AppOpenManager manager = new AppOpenManager((App) RuntimeEnvironment.getApplication());
        Activity[] shownOn = {null};
        FullScreenContentCallback[] callback = {null};
        manager.setAppOpenAd(new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity a) {
                shownOn[0] = a;
            }
        });
        // A load time of now passes the manager's freshness check.
        manager.setLoadTime(new Date().getTime());

        // The user leaves the app (home key) and comes back to the screen.
        screen.pause().stop();
        // Idling one second lets the process lifecycle send its delayed stop event, so the later
        // resume counts as a return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad must be shown on the resumed screen, and that screen must stay open underneath
        // it.
        assertSame(screen.get(), shownOn[0]);
        assertFalse(screen.get().isFinishing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        callback[0].onAdShowedFullScreenContent();
        // The showing flag lives in the companion object, so it is shared across all manager
        // instances.
        assertTrue(AppOpenManager.Companion.isShowingAd());
        callback[0].onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.Companion.isShowingAd());
        // Once dismissed, the manager drops its ad reference, and it closes the loading dialog.
        assertNull(manager.getAppOpenAd());
        assertFalse(loading.isShowing());
    }
}
