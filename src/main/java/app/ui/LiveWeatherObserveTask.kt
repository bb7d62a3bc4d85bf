package app.ui

import androidx.lifecycle.withStarted
import app.task.ActivityLambda
import app.weather.WeatherLambda
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs both weather queries, then observes the view model once the activity is started.
 */
class LiveWeatherObserveTask(
    private val activity: LiveWeatherActivity,
    private val webcamKey: String,
    private val webcamTitle: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both queries run concurrently in the given scope. Observation starts only after both
        // finish, and a failure in either propagates here.
        awaitAll(
            scope.async { WeatherQueryFetcher(activity, webcamKey).invoke() },
            scope.async { WeatherQueryLoader(activity, webcamKey).invoke() }
        )
        // This suspends until the lifecycle is at least STARTED. Both observers are tied to the
        // activity, so they detach when it is destroyed.
        activity.lifecycle.withStarted {
            activity.viewModel.continents.observe(
                activity,
                FunctionObserver(
                    0,
                    WeatherLambda(activity, 3, webcamTitle)
                )
            )
            activity.viewModel.countries.observe(
                activity,
                FunctionObserver(
                    0,
                    ActivityLambda(2, activity)
                )
            )
        }
    }
}
