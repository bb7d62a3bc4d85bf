/*
 * Reports whether the active network is a Wi-Fi or mobile connection, returning false when no
 * connectivity service or no active network is available.
 */
package com.sellerel.android.webcamapplication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

public class NetworkAvailability {
    public static boolean isNetworkAvailable(Context context) {

        // The context must be an AppCompatActivity, because it is cast to one before the service
        // lookup.
        ConnectivityManager cm =
                (ConnectivityManager) ((AppCompatActivity)context).getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null &&
                (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                        activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}
