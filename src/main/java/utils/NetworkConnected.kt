package utils

import android.content.Context
import com.sellerel.android.webcamapplication.utils.NetworkAvailability

/** LiveWeatherActivity's name for the app's network check (utils.NetworkAvailability). */
fun Context.isNetworkConnected(): Boolean = NetworkAvailability.isNetworkAvailable(this)
