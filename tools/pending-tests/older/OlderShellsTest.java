package com.sellerel.android.webcamapplication.activities;

import static com.sellerel.android.webcamapplication.activities.LiveStreamingWebTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;
import com.sellerel.android.webcamapplication.fragments.CategoriesFragment;
import com.sellerel.android.webcamapplication.fragments.ContinentsFragment;

import java.time.Duration;

import localserver.LocalServers;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * Retrofit picks its platform from java.vm.name when it is first used: on Android it calls back on
 * the main thread, on a plain JVM on OkHttp's thread, where Android views refuse to be touched.
 * So these tests run in a sandbox of their own (retrofit2 instrumented) in which Retrofit saw
 * the Android VM name while it picked its platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class OlderShellsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServers.pointAppAtLocalServer();
    }

    @Before
    public void setUp() throws Exception {
        retrofitAsOnAndroid();
    }

    public static void retrofitAsOnAndroid() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static RecyclerView listed(android.app.Activity activity, int minimum) throws Exception {
        RecyclerView list = activity.findViewById(R.id.cameras);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= minimum);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void theInstallerCheckBlocksTheNewerSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication",
                shadowOf(splash).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.close).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theOlderSplashAgreesIntoTheDrawer() {
        com.sellerel.android.webcamapplication.SplashActivity splash =
                Robolectric.buildActivity(com.sellerel.android.webcamapplication.SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DrawerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrawerListsWebcamsAndOpensThePlayer() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        RecyclerView list = listed(drawer, 15);
        TextView first = list.getChildAt(0).findViewById(R.id.country);
        assertTrue(first.getText().toString().startsWith("New York: Times Square, New York, United States"));
        list.getChildAt(0).findViewById(R.id.preview).performClick();
        Intent play = shadowOf(drawer).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("US", play.getStringExtra("country_code"));

        // The drawer's "all cameras" item marks the icons in their places (slip: they came shifted).
        drawer.findViewById(R.id.all_cameras).performClick();
        assertEquals(((ColorDrawable) drawer.getDrawable(R.drawable.places_drawer)).getColor(),
                ((ColorDrawable) ((ImageView) drawer.findViewById(R.id.categoriesIcon)).getDrawable()).getColor());

        drawer.findViewById(R.id.favorites).performClick();
        assertEquals(FavoritesActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());

        ((BottomNavigationView) drawer.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_category);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof CategoriesFragment);

        drawer.onBackPressed();
        assertEquals(ExitPanelActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCountryListsItsWebcamsAndFiltersThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCameras.class).putExtra("country", "FR");
        AllCameras cameras = Robolectric.buildActivity(AllCameras.class, intent).setup().get();
        RecyclerView list = listed(cameras, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) cameras.findViewById(R.id.search_bar)).setText("Nice");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theBottomNavigationShellShowsItsTabsAndExitDialog() {
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        ((BottomNavigationView) shell.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_continent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof ContinentsFragment);
        shell.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication",
                shadowOf(shell).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.cancel).performClick();
        assertTrue(!exit.isShowing());
    }
}
