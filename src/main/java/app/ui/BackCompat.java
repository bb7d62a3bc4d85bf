/*
 * Static helpers that make single platform calls: a cast to OnBackInvokedCallback, a typed
 * parcelable extra lookup, a one-result reverse geocode and back-callback registration.
 */
package app.ui;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {
    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, AddressGeocodeListener listener) {
        // A maxResults of 1 asks for at most one address; the answer arrives later through the
        // listener rather than as a return value.
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, compat.BackCallback callback) {
        // The first argument is the callback priority; the dispatcher calls higher priorities
        // first, and PRIORITY_DEFAULT is 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
