/*
 * Robolectric tests of the favourites list over the app's webcam database. Each test stores at
 * most one webcam through DatabaseHelper and starts the activity with its list laid out. The tests
 * check the row text and that tapping the preview opens the video player with the webcam's id and
 * live address. Both the remove button and a long press must ask in a dialog and remove only on
 * confirm, an empty store must show the no-content view, and taps on a row being removed must open
 * no second dialog.
 */
package com.sellerel.android.webcamapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.utils.DatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /**
     * Measures and lays out the list in a fixed 1000 by 2000 box, so its rows exist as child views
     * before the tests read getChildAt(0).
     */
    private FavoritesActivity start() {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.favorites);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return activity;
    }

    @Test
    public void listsOpensAndRemovesTheStoredWebcams() {
        // The row text checked below is built from the third, fourth and sixth arguments ("Paris,
        // France, Europe/Paris"); the second and eighth arguments are the id and live_url extras
        // the player receives.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insert_webcam("http://127.0.0.1/p.png", "1201030101", "Paris", "France",
                "182340", "Europe/Paris", "", "http://127.0.0.1/live", "http://127.0.0.1/day", "", "", "", "48.8584", "2.2945");
        FavoritesActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.favorites);
        View row = list.getChildAt(0);
        assertEquals("Paris, France, Europe/Paris", ((TextView) row.findViewById(R.id.country)).getText().toString());

        // A plain tap on the preview opens VideoPlayActivity with the stored id and live address.
        row.findViewById(R.id.preview).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1201030101", play.getStringExtra("id"));
        assertEquals("http://127.0.0.1/live", play.getStringExtra("live_url"));

        // The favourite button asks first; only the positive button removes the webcam.
        row.findViewById(R.id.favorite).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs the work queued now; the extra second lets work posted with a delay finish
        // before the store and the empty view are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(new DatabaseHelper(activity).getAllWebCams().isEmpty());
        // Removing the last row shows the no-content view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_content).getVisibility());
    }

    @Test
    public void aLongPressAsksAndRemoves() {
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insert_webcam("http://127.0.0.1/p.png", "1201030101", "Paris", "France",
                "182340", "Europe/Paris", "", "http://127.0.0.1/live", "http://127.0.0.1/day", "", "", "", "48.8584", "2.2945");
        FavoritesActivity activity = start();
        ((RecyclerView) activity.findViewById(R.id.favorites)).getChildAt(0).findViewById(R.id.preview).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the long-press dialog is confirmed, the queued removal runs and the store is
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new DatabaseHelper(activity).getAllWebCams().isEmpty());
    }

    @Test
    public void emptyShowsNoContent() {
        // With nothing stored, the no-content view shows from the start.
        assertEquals(View.VISIBLE, start().findViewById(R.id.no_content).getVisibility());
    }

    @Test
    public void aLongPressAsksAndOpensNothing() {
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insert_webcam("http://127.0.0.1/p.png", "1201030101", "Paris", "France",
                "182340", "Europe/Paris", "", "http://127.0.0.1/live", "http://127.0.0.1/day", "", "", "", "48.8584", "2.2945");
        FavoritesActivity activity = start();
        View preview = ((RecyclerView) activity.findViewById(R.id.favorites)).getChildAt(0).findViewById(R.id.preview);
        // This is a real touch sequence rather than performLongClick: a down event, then
        // main-looper time past the tap and long-press timeouts plus 100 ms, then an up event at
        // the same point.
        long down = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        // The up event that ends a long press must not also count as a tap: the dialog shows and
        // no activity starts.
        preview.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tapsOnARowBeingRemovedAskNothing() {
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insert_webcam("http://127.0.0.1/p.png", "1201030101", "Paris", "France",
                "182340", "Europe/Paris", "", "http://127.0.0.1/live", "http://127.0.0.1/day", "", "", "", "48.8584", "2.2945");
        FavoritesActivity activity = start();
        View row = ((RecyclerView) activity.findViewById(R.id.favorites)).getChildAt(0);
        row.findViewById(R.id.favorite).performClick();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first removal is confirmed, so the row is now on its way out.
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is going; taps on it while it goes ask nothing more.
        row.findViewById(R.id.favorite).performClick();
        row.findViewById(R.id.preview).performLongClick();
        // The latest dialog is still the first one, so neither the second favourite tap nor the
        // long press opened another.
        assertEquals(asked, ShadowDialog.getLatestDialog());
    }
}
