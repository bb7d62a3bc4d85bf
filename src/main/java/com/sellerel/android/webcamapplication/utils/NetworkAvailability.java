/*
 * Reports whether the active network is Wi-Fi or mobile data, using the platform
 * ConnectivityManager.
 */
package com.sellerel.android.webcamapplication.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

public class NetworkAvailability {

    public static boolean isNetworkAvailable (Context context){

        // The cast requires an AppCompatActivity, so an application or service context throws
        // ClassCastException. Ethernet or VPN networks return false.
        ConnectivityManager cm = (ConnectivityManager)((AppCompatActivity)context).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}
