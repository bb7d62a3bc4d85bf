/*
 * Drives the filtered webcam list and the webcam detail screen under Robolectric, against the
 * local server that startServer sets up once for the class. The filter helper starts the list
 * activity with a filter kind and a code. The tests then wait on its adapter, lay out its
 * RecyclerView, or read the views its binding exposes. The detail test fills every extra the
 * detail screen reads and checks, click by click, the intent each button starts. The offline test
 * changes the shadow connectivity before the activity is built, because the screen decides what to
 * show while it is being set up.
 */
package com.sellerel.android.webcamapplication.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.favorites.WebcamViewHolder;

import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.activities.LiveStreamingWebActivity;
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity;
import com.sellerel.android.webcamapplication.activities.WebcamViewActivity;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.older.OnDeviceHost;

import localserver.LocalServers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P5 filtered webcams and P7 webcam detail. */
@RunWith(RobolectricTestRunner.class)
public class FilterAndDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServers.pointAppAtLocalServer();
    }

    /**
     * Puts the filter kind under "type" and its code under "webcamFilterStr"; setup() runs the
     * activity through create, start and resume before returning it.
     */
    private WebcamsFilterActivity filter(String type, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebcamsFilterActivity.class)
                .putExtra("type", type).putExtra("webcamFilterStr", code);
        return Robolectric.buildActivity(WebcamsFilterActivity.class, intent).setup().get();
    }

    @Test
    public void aCountryListsItsWebcams_menuGoesBack() throws Exception {
        WebcamsFilterActivity activity = filter("country", "IT");
        // Loading is asynchronous, so the count is read only once the adapter holds at least one
        // item.
        OnDeviceHost.idleUntil(() -> activity.adapter.getItemCount() > 0);
        // The local server's data is expected to hold exactly two Italian webcams, and each is
        // checked next for its country code.
        assertEquals(2, activity.adapter.getItemCount());
        for (Object webcam : activity.adapter.getCurrentList()) {
            assertEquals("IT", ((Webcam) webcam).getLocation().getCountryCode());
        }
        // Once the list has arrived, the loading animation must be hidden.
        assertEquals(View.GONE, activity.binding.animationView.getVisibility());
        activity.binding.menu.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowBoundAgainDropsTheFavouriteCheckOfItsFormerWebcam() throws Exception {
        WebcamsFilterActivity activity = filter("country", "IT");
        // Waits for more than one item because the row is rebound to position 1 below.
        OnDeviceHost.idleUntil(() -> activity.adapter.getItemCount() > 1);
        RecyclerView list = activity.binding.webcams;
        // A RecyclerView creates no view holders until it is measured and laid out; the tall 1080
        // by 20000 frame leaves room for the first rows, so position 0 is found instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        WebcamViewHolder row = (WebcamViewHolder) list.findViewHolderForAdapterPosition(0);
        // Keeps the job started when the row was bound to position 0, to compare it after the
        // rebind.
        kotlinx.coroutines.Job former = row.favoriteCheck;
        // Rebinding to position 1 must cancel the former webcam's job and start a new, active one
        // for the new webcam.
        activity.adapter.bindViewHolder(row, 1);
        assertTrue(former.isCancelled());
        assertTrue(row.favoriteCheck.isActive());
    }

    @Test
    public void offlineTheMessageShows() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network info and the default network are turned off before filter builds the
        // activity; set afterwards, they would not reach the check made during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        WebcamsFilterActivity activity = filter("continent", "EU");
        assertEquals(View.VISIBLE, activity.binding.errorMessage.getVisibility());
        // Only the start of the message is compared, so any text that follows it may change
        // without breaking the test.
        assertTrue(activity.binding.errorMessage.getText().toString().startsWith("No internet connection"));
    }

    @Test
    public void theDetailButtonsOpenTheStreamTheWeatherAndTheMap() {
        // Every extra the detail screen reads is set, with views and id as ints and the
        // coordinates as doubles, matching the getters the started intents are read with below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebcamViewActivity.class)
                .putExtra("title", "Rome: Piazza Navona").putExtra("location", "Rome, Italy").putExtra("city", "Rome")
                .putExtra("views", 97415).putExtra("id", 1201030201).putExtra("url", "http://player/1201030201/day")
                .putExtra("latitude", 41.8992).putExtra("longitude", 12.4731).putExtra("isLive", true);
        WebcamViewActivity activity = Robolectric.buildActivity(WebcamViewActivity.class, intent).setup().get();
        assertEquals("Rome: Piazza Navona", activity.binding.title.getText().toString());

        activity.binding.liveStream.performClick();
        // getNextStartedActivity takes the oldest started intent off the queue, so each call here
        // gets the one the click just before produced.
        Intent stream = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveStreamingWebActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(1201030201, stream.getIntExtra("id", 0));
        assertEquals("http://player/1201030201/day", stream.getStringExtra("url"));
        assertTrue(stream.getBooleanExtra("isLive", false));

        activity.binding.liveWeather.performClick();
        Intent weather = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveWeatherActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals("Rome", weather.getStringExtra("city"));
        assertEquals("Rome, Italy", weather.getStringExtra("location"));

        activity.binding.showLocation.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), map.getComponent().getClassName());
        // A delta of 0 requires the coordinates to pass through unchanged.
        assertEquals(41.8992, map.getDoubleExtra("latitude", 0), 0);
        assertEquals(12.4731, map.getDoubleExtra("longitude", 0), 0);
    }
}
