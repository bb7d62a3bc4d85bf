package com.sellerel.android.webcamapplication.fragments;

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

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;
import com.sellerel.android.webcamapplication.utils.CSVReader;

import java.io.IOException;
import java.util.List;

/**
 * The map tab: a marker at each webcam of the coordinates asset; a marker opens the webcams of
 * the country it stands in.
 */
public class MapFragment extends Fragment {

    MapView mapView;
    Geocoder geocoder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = root.findViewById(R.id.mapView);
        geocoder = new Geocoder(requireContext());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            try {
                for (String[] row : new CSVReader(requireContext(), "webcam_coordinates.csv").readCSV()) {
                    googleMap.addMarker(new MarkerOptions().position(
                            new LatLng(Double.parseDouble(row[0]), Double.parseDouble(row[1]))));
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            googleMap.setOnMarkerClickListener(marker -> {
                openCountry(marker.getPosition());
                return true;
            });
        });
        return root;
    }

    void openCountry(LatLng position) {
        try {
            List<Address> addresses = geocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryCode() != null) {
                startActivity(new Intent(requireContext(), AllCameras.class).putExtra("country", addresses.get(0).getCountryCode()));
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(requireContext(), "Unable to load webcams for this country", Toast.LENGTH_SHORT).show();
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
}
