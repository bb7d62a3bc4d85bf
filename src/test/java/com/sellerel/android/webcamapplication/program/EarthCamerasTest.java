/*
 * Drives EarthCameraActivity and its five pager pages against the local server, and reaches into
 * the app's generated component for the Room DAO behind favourites. The pager's fragment adapter
 * tags pages f0 to f4 by position and creates them lazily, so helpers poll with idleUntil until a
 * page and its data exist. io runs DAO calls on a separate thread and blocks until they finish,
 * because Room rejects main-thread queries by default. Favourite rows are written or checked
 * through the DAO directly, and the tests then assert what the screens show.
 */
package com.sellerel.android.webcamapplication.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.sellerel.android.webcamapplication.older.OnDeviceHost.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.WebcamViewHolder;
import app.ui.fragments.FavoritesFragment;
import app.ui.fragments.WebCamsFragment;

import com.sellerel.android.webcamapplication.App;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.EarthCameraActivity;
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity;
import com.sellerel.android.webcamapplication.data.Webcam;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;
import com.sellerel.android.webcamapplication.database.WebcamDAO;

import localserver.LocalServers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** P4 earth cameras, P6 favourites and issue 5's graph, through EarthCameraActivity. */
@RunWith(RobolectricTestRunner.class)
public class EarthCamerasTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The app is pointed at the local server once for the whole class, before any activity is
        // built.
        LocalServers.pointAppAtLocalServer();
    }

    static EarthCameraActivity start() {
        // visible() attaches the window so that views are laid out and take clicks.
        return Robolectric.buildActivity(EarthCameraActivity.class).setup().visible().get();
    }

    static WebCamsFragment webcamsPage(EarthCameraActivity activity) throws InterruptedException {
        // Page 0 is tagged f0. It is created only after the pager lays out, and its adapter fills
        // only when the server answers.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        WebCamsFragment fragment = (WebCamsFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        idleUntil(() -> fragment.adapter.getItemCount() > 0);
        return fragment;
    }

    static <T> T io(java.util.concurrent.Callable<T> work) {
        try {
            // Each call uses a new single-thread executor, and get() blocks until the work is
            // done. Checked exceptions are wrapped so the method can be called inside idleUntil's
            // lambdas.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static boolean isFavorite(WebcamDAO dao, int webcamId) {
        return io(() -> dao.isWebcamFavorite(webcamId));
    }

    static WebcamDAO dao() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The DAO is taken from the webcam local-source provider in the app's generated component.
        // The method returns null when that provider does not give a WebcamLocalSource.
        return ((app.di.SingletonComponent) app.generatedComponent()).webcamLocalSourceProvider.get() instanceof app.repository.WebcamLocalSource
                ? ((app.repository.WebcamLocalSource) ((app.di.SingletonComponent) app.generatedComponent()).webcamLocalSourceProvider.get()).getDao()
                : null;
    }

    @Test
    public void theCardsSwitchThePagesAndMarkTheSelectedCard_theWebcamsPageFillsFromTheServer() throws Exception {
        EarthCameraActivity activity = start();
        // The pager holds five pages, one for each card.
        assertEquals(5, activity.binding.viewPager.getAdapter().getItemCount());
        WebCamsFragment webcams = webcamsPage(activity);
        // 18 webcams come from the server, and the loading animation is hidden once they arrive.
        assertEquals(18, webcams.adapter.getItemCount());
        assertEquals(View.GONE, webcams.binding.animationView.getVisibility());

        activity.binding.countries.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The countries card moves the pager to page 2 and gives that card a background; the
        // favourites card moves it to page 4.
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertNotNull(activity.binding.countries.getBackground());
        activity.binding.favorites.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void aRegionTileOpensTheFilterScreenWithItsCode() throws Exception {
        EarthCameraActivity activity = start();
        activity.binding.regions.performClick();
        // The regions card opens page 3, and its tiles fill asynchronously.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f3") != null);
        app.ui.fragments.ContinentsFragment regions =
                (app.ui.fragments.ContinentsFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        RecyclerView tiles = regions.getView().findViewById(R.id.continentsRV);
        idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        app.favorites.ContinentViewHolder tile = (app.favorites.ContinentViewHolder) tiles.findViewHolderForAdapterPosition(0);
        // The first tile's model supplies the code the filter screen is expected to receive.
        models.FilterCamModel model = (models.FilterCamModel) regions.adapter.getCurrentList().get(0);
        tile.binding.continentImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebcamsFilterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("continent", started.getStringExtra("type"));
        // A region opens the filter screen with type continent and the tile's code.
        assertEquals(model.getCode(), started.getStringExtra("webcamFilterStr"));
    }

    @Test
    public void theStarAddsWithAToast_aSecondTapAsksAndRemoves() throws Exception {
        EarthCameraActivity activity = start();
        WebCamsFragment webcams = webcamsPage(activity);
        RecyclerView list = webcams.binding.webcams;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        WebcamViewHolder row = (WebcamViewHolder) list.findViewHolderForAdapterPosition(0);
        Webcam webcam = (Webcam) webcams.adapter.getCurrentList().get(0);

        row.binding.favoriteIcon.performClick();
        WebcamDAO dao = dao();
        // Both the toast and the database insert happen asynchronously, so the test polls until
        // both hold.
        idleUntil(() -> "Added to favorites".equals(ShadowToast.getTextOfLatestToast()) && isFavorite(dao, webcam.getWebcamId()));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(isFavorite(dao, webcam.getWebcamId()));
        assertEquals(R.drawable.ic_star_rate, shadowOf(row.binding.favoriteIcon.getDrawable()).getCreatedFromResId());

        // A second tap on a favourite asks for confirmation before anything is removed.
        row.binding.favoriteIcon.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms, and the row is then deleted from the database.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !isFavorite(dao, webcam.getWebcamId()));
        assertTrue(!isFavorite(dao, webcam.getWebcamId()));
        // The star goes back to its outline drawable.
        assertEquals(R.drawable.ic_clarity_favorite, shadowOf(row.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFavouritesTabListsNewestFirst_aRowOpensItsDetail_theStarAsksAndRemoves() throws Exception {
        WebcamDAO dao = dao();
        // Two rows are written before the screen starts. The one with webcam id 2 was inserted
        // last and is expected at the top.
        io(() -> { dao.insertWebcam(new FavoriteWebcam(0, 1, "Older", "", "Paris", "France", "IDF", "", "", 1, 48.8, 2.3)); return null; });
        io(() -> { dao.insertWebcam(new FavoriteWebcam(0, 2, "Newer", "", "Rome", "Italy", "Lazio", "", "", 2, 41.9, 12.5)); return null; });
        EarthCameraActivity activity = start();
        activity.binding.favorites.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f4") != null);
        FavoritesFragment favorites = (FavoritesFragment) activity.getSupportFragmentManager().findFragmentByTag("f4");
        // The favourites list is filled asynchronously from the database, so the test waits for
        // both rows.
        idleUntil(() -> favorites.favAdapter.getItemCount() == 2);
        List<?> shown = favorites.favAdapter.getCurrentList();
        assertEquals("Newer", ((FavoriteWebcam) shown.get(0)).getTitle());
        assertEquals("Older", ((FavoriteWebcam) shown.get(1)).getTitle());

        RecyclerView list = favorites.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        app.favorites.FavoriteWebcamViewHolder row = (app.favorites.FavoriteWebcamViewHolder) list.findViewHolderForAdapterPosition(0);
        row.binding.thumbnailImage.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.sellerel.android.webcamapplication.activities.WebcamViewActivity.class.getName(),
                detail.getComponent().getClassName());
        assertEquals("Newer", detail.getStringExtra("title"));
        // The detail intent carries the favourite's title and its webcam id.
        assertEquals(2, detail.getIntExtra("id", 0));

        row.binding.favoriteIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Removal and the list update are both asynchronous, so the test waits until the database
        // and the adapter agree.
        idleUntil(() -> !isFavorite(dao, 2) && favorites.favAdapter.getItemCount() == 1);
        assertTrue(!isFavorite(dao, 2));
        assertEquals(1, favorites.favAdapter.getItemCount());
    }

    @Test
    public void theGraphInjectsTheScreensFromOneRoot() throws Exception {
        // The application must be App, because the DAO and the injected view models come from its
        // generated component.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        EarthCameraActivity earth = start();
        WebCamsFragment webcams = webcamsPage(earth);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebcamsFilterActivity.class)
                .putExtra("type", "country").putExtra("webcamFilterStr", "FR");
        WebcamsFilterActivity filter = Robolectric.buildActivity(WebcamsFilterActivity.class, intent).setup().get();
        // Both screens' adapters being set shows their dependencies were injected.
        assertNotNull(filter.adapter);
        assertNotNull(webcams.adapter);
        // Both screens' favourites view models sit on the one Room source of the root component.
        assertSame(webcams.getFavWebCamsViewModel().getRepository(), filter.getFavWebcamViewModel().getRepository());
    }
}
