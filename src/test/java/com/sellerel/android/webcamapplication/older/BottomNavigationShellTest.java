/*
 * Walks BottomNavigationActivity through its tabs, drawer entries, search bar, voice input and
 * exit dialog in a single test. Each navigation step is followed by idling the main looper so the
 * fragment change has taken effect before the nav host is inspected. assertAllTabListsTheWebcams
 * checks that the all tab lists 12 cameras. Voice input is simulated by granting RECORD_AUDIO and
 * returning a result for the speech intent.
 */
package com.sellerel.android.webcamapplication.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.BottomNavigationActivity;
import com.sellerel.android.webcamapplication.fragments.CategoriesFragment;
import com.sellerel.android.webcamapplication.fragments.ContinentsFragment;
import com.sellerel.android.webcamapplication.fragments.CountryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** O10: the bottom-navigation shell. */
public class BottomNavigationShellTest extends OnDeviceHost {

    @Test
    public void tabsDrawerSearchVoiceAndExitDialog() throws Exception {
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        assertAllTabListsTheWebcams(shell);
        BottomNavigationView navView = shell.findViewById(R.id.nav_view);
        // Selecting a tab does not replace the fragment synchronously. Idling the main looper lets
        // the change complete before findFragmentById is read.
        navView.setSelectedItemId(R.id.navigation_category);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof CategoriesFragment);
        // Switching back to the all tab must rebuild its list with the same 12 webcams.
        navView.setSelectedItemId(R.id.navigation_all);
        assertAllTabListsTheWebcams(shell);
        navView.setSelectedItemId(R.id.navigation_category);
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) shell.findViewById(R.id.nav)).getMenu().performIdentifierAction(R.id.navigation_continents, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer's continents entry has replaced the nav host's fragment; the countries entry
        // is checked the same way next.
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof ContinentsFragment);
        ((NavigationView) shell.findViewById(R.id.nav)).getMenu().performIdentifierAction(R.id.navigation_countries, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof CountryFragment);

        // The search bar opens over the app bar and the mic's answer fills it.
        shell.findViewById(R.id.search).performClick();
        // Advances the main looper clock by one second so delayed work from the search tap runs
        // before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, shell.findViewById(R.id.searchView).getVisibility());
        assertEquals(View.GONE, shell.findViewById(R.id.appbar).getVisibility());
        // With RECORD_AUDIO granted, the mic tap is expected to start the speech intent directly.
        shadowOf(shell.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shell.findViewById(R.id.mic).performClick();
        Intent speech = shadowOf(shell).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // receiveResult hands the recognizer's answer to the activity. The single EXTRA_RESULTS
        // entry, "paris", must end up in the search bar.
        shadowOf(shell).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("paris"))));
        assertEquals("paris", ((EditText) shell.findViewById(R.id.search_bar)).getText().toString());

        // Back shows the exit dialog; rate opens the store. (Exit ends the process: not tapped.)
        shell.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.rate).performClick();
        // The rate button opens the store listing for the app's own package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication",
                shadowOf(shell).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must close the exit dialog once the main looper has run.
        assertTrue(!exit.isShowing());
    }

    /**
     * Finds the RecyclerView with id cameras inside whichever fragment the nav host holds, waits
     * for its adapter and expects exactly 12 items.
     */
    private static void assertAllTabListsTheWebcams(BottomNavigationActivity shell) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cameras = shell.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .requireView().findViewById(R.id.cameras);
        OnDeviceHost.idleUntil(() -> cameras.getAdapter() != null);
        assertEquals(12, cameras.getAdapter().getItemCount());
    }
}
