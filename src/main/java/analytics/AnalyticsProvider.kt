package analytics

import android.os.Bundle
import android.util.Log

/**
 * The app's analytics events (push message received/opened). Firebase Analytics is not on the
 * class path here, so each event is written to the log with its parameters.
 */
class AnalyticsProvider private constructor() {

    fun logEvent(name: String, params: Bundle) {
        Log.i("Analytics", "$name ${params.keySet().associateWith { params.get(it) }}")
    }

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance(): AnalyticsProvider = instance
    }
}
