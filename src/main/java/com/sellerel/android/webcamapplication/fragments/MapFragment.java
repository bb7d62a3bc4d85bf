package com.sellerel.android.webcamapplication.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;
import com.sellerel.android.webcamapplication.utils.CSVReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a marker for each row of the webcam coordinates asset. Tapping a marker opens the webcams
 * of the country that place lies in.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {

    private MapView mapView;
    /**
     * Filled from the asset in onCreateView, before the map is ready.
     */
    final List<LatLng> markerPositions = new ArrayList<>();
    /**
     * Turns a marker's place into its address, and so its country.
     */
    Geocoder geocoder;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_map, container, false);

        // Rows are "latitude,longitude" after a header line. If reading fails, the map shows no
        // markers.
        try {
            for (String[] row : new CSVReader(context, "webcam_coordinates.csv").readCSV()) {
                markerPositions.add(new LatLng(Double.parseDouble(row[0]), Double.parseDouble(row[1])));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The MapView does not follow the fragment's lifecycle on its own, so each step is
        // passed on to it.
        mapView = view.findViewById(R.id.googleMapView);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        for (LatLng position : markerPositions) {
            googleMap.addMarker(new MarkerOptions().position(position));
        }
        if (!markerPositions.isEmpty()) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPositions.get(0), 3f));
        }
        // Returning true consumes the tap, so the map's own marker handling does not run.
        googleMap.setOnMarkerClickListener(marker -> {
            showWebcamsAt(marker.getPosition());
            return true;
        });
    }

    /**
     * Looks up the country of the place and opens its webcams.
     */
    void showWebcamsAt(LatLng position) {
        try {
            List<Address> addresses = geocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryCode() != null) {
                Intent intent = new Intent(context, AllCameras.class);
                intent.putExtra("country", addresses.get(0).getCountryCode());
                startActivity(intent);
            } else {
                Toast.makeText(context, "Unable to load webcams for this country", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
