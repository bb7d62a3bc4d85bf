package com.sellerel.android.webcamapplication.program;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** P17: the app-open ad shown when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void aFreshAppOpenAdShowsOverTheScreenBehindALoadingDialog_dismissedItIsDroppedAndTheDialogCloses() {
        AppOpenManager manager = new AppOpenManager((App) RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(WebcamViewActivity.class).setup().get();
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
        manager.setLoadTime(new Date().getTime());

        manager.onStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, shownOn[0]);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        callback[0].onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.Companion.isShowingAd());
        callback[0].onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.Companion.isShowingAd());
        assertNull(manager.getAppOpenAd());
        assertFalse(loading.isShowing());
    }
}
