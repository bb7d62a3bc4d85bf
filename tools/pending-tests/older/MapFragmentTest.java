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
import com.sellerel.android.webcamapplication.activities.OlderShellsTest;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;

import java.util.Collections;
import java.util.Locale;

import localserver.LocalServers;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class MapFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServers.pointAppAtLocalServer();
    }

    @Before
    public void setUp() throws Exception {
        OlderShellsTest.retrofitAsOnAndroid();
    }

    @Test
    public void aMarkerOpensTheWebcamsOfItsCountry() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        ((BottomNavigationView) drawer.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_maps);
        shadowOf(Looper.getMainLooper()).idle();
        MapFragment map = (MapFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Address address = new Address(Locale.FRANCE);
        address.setCountryCode("FR");
        shadowOf(map.geocoder).setFromLocation(Collections.singletonList(address));
        shadowOf(drawer).clearNextStartedActivities();
        map.openCountry(new LatLng(48.8584, 2.2945));
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(AllCameras.class.getName(), intent.getComponent().getClassName());
        assertEquals("FR", intent.getStringExtra("country"));
    }
}
