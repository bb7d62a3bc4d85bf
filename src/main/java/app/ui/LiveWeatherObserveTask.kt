package app.ui

import androidx.lifecycle.withStarted
import app.task.ActivityLambda
import app.weather.LiveWeatherLambda
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs both weather queries, then observes the view model once the activity is started.
 */
class LiveWeatherObserveTask(
    private val activity: LiveWeatherActivity,
    private val webcamKey: String,
    private val webcamTitle: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The screen's two queries (current weather and forecast) run concurrently; observation
        // starts only after both finish.
        activity.loadLiveWeatherData(webcamKey, webcamTitle)
        // This suspends until the lifecycle is at least STARTED. Both observers are tied to the
        // activity, so they detach when it is destroyed.
        activity.lifecycle.withStarted {
            activity.viewModel.liveWeather.observe(
                activity,
                FunctionObserver(
                    0,
                    LiveWeatherLambda(activity, webcamTitle)
                )
            )
            activity.viewModel.forecast.observe(
                activity,
                FunctionObserver(
                    0,
                    ActivityLambda(2, activity)
                )
            )
        }
    }
}
