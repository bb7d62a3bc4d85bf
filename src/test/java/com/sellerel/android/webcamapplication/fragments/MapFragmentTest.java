/*
 * Opens DrawerActivity, switches its bottom navigation to the maps tab and gets the MapFragment in
 * the nav host. No Google map comes up here, so the test reads the marker positions the fragment
 * built. It then calls showWebcamsAt directly, with the fragment's geocoder shadowed to answer
 * with a French address, and checks the AllCameras intent.
 */
package com.sellerel.android.webcamapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;
import com.sellerel.android.webcamapplication.older.OnDeviceHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowGeocoder;

import java.util.Collections;
import java.util.Locale;

/** O5: the map tab; the Google map itself cannot come up here, its handlers are called. */
public class MapFragmentTest extends OnDeviceHost {

    @Test
    public void mapTabMarksTheAssetsPlacesAndAMarkerOpensItsCountry() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        ((BottomNavigationView) drawer.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_maps);
        shadowOf(Looper.getMainLooper()).idle();
        MapFragment map = (MapFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // 16 marker positions are expected, the first at 48.8584, 2.2945. LatLng equality compares
        // both coordinates exactly.
        assertEquals(16, map.markerPositions.size());
        assertEquals(new LatLng(48.8584, 2.2945), map.markerPositions.get(0));

        Address paris = new Address(Locale.FRANCE);
        paris.setCountryCode("FR");
        ShadowGeocoder geocoder = shadowOf(map.geocoder);
        // The shadow geocoder answers location lookups with this list, so the first marker
        // resolves to country code "FR".
        geocoder.setFromLocation(Collections.singletonList(paris));
        map.showWebcamsAt(map.markerPositions.get(0));
        // The intent is read from the drawer's shadow because a fragment starts activities through
        // its host activity.
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(AllCameras.class.getName(), intent.getComponent().getClassName());
        assertEquals("FR", intent.getStringExtra("country"));
    }
}
