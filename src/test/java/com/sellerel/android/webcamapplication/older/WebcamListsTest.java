package com.sellerel.android.webcamapplication.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;

import org.junit.Test;
import org.robolectric.Robolectric;

/** O4: the categories, continents and countries tabs, and AllCameras for the row chosen. */
public class WebcamListsTest extends OnDeviceHost {

    /** Shows the tab, checks its row count and taps its row at position; returns the intent. */
    private static Intent tapRow(DrawerActivity drawer, int tab, int list, int rows, int position) {
        ((BottomNavigationView) drawer.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = drawer.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).requireView().findViewById(list);
        assertEquals(rows, recyclerView.getAdapter().getItemCount());
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 20000);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(AllCameras.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsOpenAllCamerasWhichListsPagesAndFilters() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertEquals("beach", tapRow(drawer, R.id.navigation_category, R.id.categories, 26, 3).getStringExtra("category"));
        assertEquals("IT", tapRow(drawer, R.id.navigation_country, R.id.countries, 50, 2).getStringExtra("country"));
        Intent europe = tapRow(drawer, R.id.navigation_continent, R.id.continents, 7, 2);
        assertEquals("EU", europe.getStringExtra("continent"));

        AllCameras cameras = Robolectric.buildActivity(AllCameras.class, europe).setup().get();
        RecyclerView list = cameras.findViewById(R.id.cameras);
        OnDeviceHost.idleUntil(() -> list.getAdapter() != null);
        // The server's live European webcams: Paris, Nice, Rome, Venice, London and Barcelona.
        assertEquals(6, list.getAdapter().getItemCount());

        ((EditText) cameras.findViewById(R.id.search_cams)).setText("ital");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aFilterWithoutWebcamsShowsNoContent() throws Exception {
        Intent intent = new Intent().putExtra("category", "golf");
        AllCameras cameras = Robolectric.buildActivity(AllCameras.class, intent).setup().get();
        OnDeviceHost.idleUntil(() -> cameras.findViewById(R.id.no_content).isShown());
        assertTrue(cameras.findViewById(R.id.load).getVisibility() != android.view.View.VISIBLE);
    }
}
