package compat

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.sellerel.android.webcamapplication.activities.HomeActivity

/**
 * The injection hook of [HomeActivity] (kind 3), run once its context is available. The screen
 * has no injected member, so marking it initialized is the whole injection.
 */
class ContextReadyListener(private val activity: HomeActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.initialized = true
    }
}
