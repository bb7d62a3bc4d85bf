/*
 * Walks the drawer's categories, countries and continents tabs and the AllCameras screen each row
 * opens, against the local server set up by OnDeviceHost. tapRow and tabList select a tab, idle
 * the looper so its fragment commits, then lay the list out on a 1080x20000 surface so rows far
 * down the list have view holders. countWhileFiltering runs only the worker half of an adapter's
 * filter. That exposes the count a list reports between filtering and publishing, when a tap may
 * land on a row that is now stale. The ad-slot test sets the five static ad switches in Constants
 * to one mode and restores all of them in finally.
 */
package com.sellerel.android.webcamapplication.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;
import com.sellerel.android.webcamapplication.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** O4: the categories, continents and countries tabs, and AllCameras for the row chosen. */
public class WebcamListsTest extends OnDeviceHost {

    /** Shows the tab, checks its row count and taps its row at position; returns the intent. */
    private static Intent tapRow(DrawerActivity drawer, int tab, int list, int rows, int position) {
        ((BottomNavigationView) drawer.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        // The tab's fragment transaction is posted, so the looper is idled before the host's
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = drawer.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).requireView().findViewById(list);
        assertEquals(rows, recyclerView.getAdapter().getItemCount());
        recyclerView.measure(0, 0);
        // The tall 20000-pixel height is there so the row at the requested position is laid out
        // and bound, even when it is far down the list.
        recyclerView.layout(0, 0, 1080, 20000);
        // The tap goes to the row's layout view, which is the view that holds the click handler.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(AllCameras.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsOpenAllCamerasWhichListsPagesAndFilters() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Fixed positions map to known codes: category row 3 gives beach, country row 2 gives IT,
        // and continent row 2 gives EU.
        assertEquals("beach", tapRow(drawer, R.id.navigation_category, R.id.categories, 26, 3).getStringExtra("category"));
        assertEquals("IT", tapRow(drawer, R.id.navigation_country, R.id.countries, 50, 2).getStringExtra("country"));
        Intent europe = tapRow(drawer, R.id.navigation_continent, R.id.continents, 7, 2);
        assertEquals("EU", europe.getStringExtra("continent"));

        // Reusing the intent that the continent row produced gives AllCameras exactly the extras
        // the drawer sent.
        AllCameras cameras = Robolectric.buildActivity(AllCameras.class, europe).setup().get();
        RecyclerView list = cameras.findViewById(R.id.cameras);
        OnDeviceHost.idleUntil(() -> list.getAdapter() != null);
        // The server's live European webcams: Paris, Nice, Rome, Venice, London and Barcelona.
        assertEquals(6, list.getAdapter().getItemCount());

        ((EditText) cameras.findViewById(R.id.search_cams)).setText("ital");
        shadowOf(Looper.getMainLooper()).idle();
        // The AllCameras search box filters the six European webcams down to two.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aFilterWithoutWebcamsShowsNoContent() throws Exception {
        // golf is a category for which the local server has no webcams.
        Intent intent = new Intent().putExtra("category", "golf");
        AllCameras cameras = Robolectric.buildActivity(AllCameras.class, intent).setup().get();
        // The empty view must appear, and the loading indicator must not stay visible alongside
        // it.
        OnDeviceHost.idleUntil(() -> cameras.findViewById(R.id.no_content).isShown());
        assertTrue(cameras.findViewById(R.id.load).getVisibility() != android.view.View.VISIBLE);
    }

    /**
     * Runs the part of a search that a device runs on the filter's worker thread (Robolectric's
     * Filter runs the whole search at once) and returns the count the list gives meanwhile.
     */
    private static int countWhileFiltering(RecyclerView list, String query) throws Exception {
        // The adapter is expected to implement Filterable; the cast fails otherwise.
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        // performFiltering is protected in Filter, so it is invoked by reflection. publishResults
        // is never called, so the adapter still reports its old count.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(filter, query);
        return list.getAdapter().getItemCount();
    }

    /** The list shown in the drawer's tab, laid out. */
    private static RecyclerView tabList(DrawerActivity drawer, int tab, int list) {
        ((BottomNavigationView) drawer.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = drawer.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).requireView().findViewById(list);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 20000);
        return recyclerView;
    }

    @Test
    public void aSearchChangesEachListOnlyWithItsNotice() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Waiting for the all-webcams adapter first means the server's answer cannot land partway
        // through the searches below.
        OnDeviceHost.idleUntil(() -> ((RecyclerView) drawer.findViewById(R.id.cameras)).getAdapter() != null);
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();

        RecyclerView categories = tabList(drawer, R.id.navigation_category, R.id.categories);
        // The holder is taken before the search so that a row which is stale afterwards can be
        // tapped later.
        RecyclerView.ViewHolder airport = categories.findViewHolderForAdapterPosition(0);
        // Until the result is published, the list keeps the count it was last told of.
        assertEquals(26, countWhileFiltering(categories, "beach"));
        // Robolectric's Filter runs and publishes at once, so the new count can be read with no
        // idle.
        search.setQuery("beach", false);
        assertEquals(1, categories.getAdapter().getItemCount());
        // A tap on a row still shown from before the search opens nothing.
        airport.itemView.findViewById(R.id.layout).performClick();
        // null means the stale row's tap started no activity.
        assertNull(shadowOf(drawer).getNextStartedActivity());

        RecyclerView countries = tabList(drawer, R.id.navigation_country, R.id.countries);
        // The countries list likewise keeps its 50 rows until the result is published.
        assertEquals(50, countWhileFiltering(countries, "ital"));
        search.setQuery("ital", false);
        assertEquals(1, countries.getAdapter().getItemCount());

        AllCameras cameras = Robolectric.buildActivity(AllCameras.class, new Intent().putExtra("continent", "EU")).setup().get();
        RecyclerView list = cameras.findViewById(R.id.cameras);
        OnDeviceHost.idleUntil(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // The first row is kept so it can be tapped once the search has removed it from the list.
        RecyclerView.ViewHolder paris = list.findViewHolderForAdapterPosition(0);
        assertEquals(6, countWhileFiltering(list, "ital"));
        ((EditText) cameras.findViewById(R.id.search_cams)).setText("ital");
        assertEquals(2, list.getAdapter().getItemCount());
        // Taps on a row still shown from before the search do nothing.
        paris.itemView.findViewById(R.id.preview).performClick();
        // The favourite star on the stale row is tapped as well, and it too must start nothing.
        paris.itemView.findViewById(R.id.favorite).performClick();
        assertNull(shadowOf(cameras).getNextStartedActivity());
    }

    @Test
    public void aTabsViewMadeAgainLoadsItsAdSlotsAgain() throws Exception {
        // The five ad switches are static, so they are saved here and put back in finally.
        boolean[] modes = {Constants.ADS_SHOW_ADS, Constants.ADS_ADMOB_ONLY, Constants.ADS_ADMOB_ELSE_FACEBOOK,
                Constants.ADS_FACEBOOK_ELSE_ADMOB, Constants.ADS_FACEBOOK_ONLY};
        // This selects the AdMob-else-Facebook mode by itself, with ads on.
        Constants.ADS_SHOW_ADS = true;
        Constants.ADS_ADMOB_ONLY = false;
        Constants.ADS_ADMOB_ELSE_FACEBOOK = true;
        Constants.ADS_FACEBOOK_ELSE_ADMOB = false;
        Constants.ADS_FACEBOOK_ONLY = false;
        try {
            DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
            FragmentManager fragments = drawer.getSupportFragmentManager();
            int[][] tabs = {{R.id.navigation_category, R.id.categories}, {R.id.navigation_country, R.id.countries}};
            for (int[] tab : tabs) {
                tabList(drawer, tab[0], tab[1]);
                Fragment shown = fragments.findFragmentById(R.id.nav_host_fragment);
                // AdMob has no fill here, so the first ad slot (5) falls back to a Facebook ad.
                RecyclerView list = shown.requireView().findViewById(tab[1]);
                // View type 1 at position 5 marks a Facebook ad in the first ad slot.
                assertEquals(1, list.getAdapter().getItemViewType(5));

                // The same fragment's view is made again, as on a return from the back stack.
                fragments.beginTransaction().detach(shown).commitNow();
                fragments.beginTransaction().attach(shown).commitNow();
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView again = shown.requireView().findViewById(tab[1]);
                // The rebuilt list must fill its ad slot again, so the slot at 5 must still be a
                // Facebook ad.
                assertEquals(1, again.getAdapter().getItemViewType(5));
            }
        } finally {
            Constants.ADS_SHOW_ADS = modes[0];
            Constants.ADS_ADMOB_ONLY = modes[1];
            Constants.ADS_ADMOB_ELSE_FACEBOOK = modes[2];
            Constants.ADS_FACEBOOK_ELSE_ADMOB = modes[3];
            Constants.ADS_FACEBOOK_ONLY = modes[4];
        }
    }
}
