/*
 * Callback for an asynchronous Geocoder lookup: a result list is stored in the shared Ref holder's
 * element and then passed to MapActivity.showAddresses, while an error shows an empty list and
 * leaves the holder as it was.
 */
package app.ui;

import android.location.Geocoder;

import com.sellerel.android.webcamapplication.activities.MapActivity;

import java.util.List;

public final class AddressGeocodeListener implements Geocoder.GeocodeListener {

    public final kotlin.jvm.internal.Ref.ObjectRef addresses;
    public final MapActivity mapActivity;

    public AddressGeocodeListener(kotlin.jvm.internal.Ref.ObjectRef addresses, MapActivity mapActivity) {
        this.addresses = addresses;
        this.mapActivity = mapActivity;
    }

    @Override
    public final void onGeocode(List it) {
        addresses.element = it;
        mapActivity.showAddresses(it);
    }

    // A failed lookup shows the same message as an answer without addresses.
    @Override
    public final void onError(String errorMessage) {
        mapActivity.showAddresses(java.util.Collections.emptyList());
    }
}
