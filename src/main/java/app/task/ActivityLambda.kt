/*
 * Acts as one (Any?) -> Unit observer function that draws a Resource on one of three screens,
 * picked by kind. Kind 2 fills the live weather forecast lists, kind 3 the filter screen's webcam
 * list, and every other kind the webcams fragment's list. invoke ignores any value that is not a
 * Resource, then casts owner to the screen type that the kind expects. For the webcam pages,
 * Loading, Error and Success drive the animation, the error text and the list. A Success either
 * starts the list or appends the new page to the rows the adapter already holds.
 */
package app.task

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragments.CameraListReplacer
import app.ui.fragments.CameraListUpdater
import app.ui.fragments.ErrorMessageUpdater
import app.ui.fragments.LoadingAnimationShower
import app.ui.fragments.NoCamerasUpdater
import app.ui.fragments.WebCamsFragment
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity
import com.sellerel.android.webcamapplication.activities.WebcamsFilterActivity
import com.sellerel.android.webcamapplication.forecast.ForecastEntry
import com.sellerel.android.webcamapplication.forecast.WeatherForecast
import com.sellerel.android.webcamapplication.data.Cams
import com.sellerel.android.webcamapplication.data.Webcam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ForecastItem
import resource.Resource
import kotlin.math.roundToInt

/**
 * Kind 2 shows the live weather screen's forecast (the view model's forecast) in its hourly
 * and daily lists. The other kinds show a webcam page (a Resource of the webcams view model's
 * webcams) on its screen: kind 3 the filtered list of WebcamsFilterActivity, kind 4 the list of WebCamsFragment. The first
 * page sets up the list, a later one is added to the rows already shown.
 */
class ActivityLambda(val kind: Int, val owner: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Anything that is not a Resource, null included, is ignored. An owner of the wrong type
        // for the kind fails with ClassCastException at the casts below.
        val resource = value as? Resource<*> ?: return
        when (kind) {
            2 -> showForecast(owner as LiveWeatherActivity, resource)
            3 -> showFiltered(owner as WebcamsFilterActivity, resource)
            else -> showWebcams(owner as WebCamsFragment, resource)
        }
    }

    private fun showWebcams(fragment: WebCamsFragment, resource: Resource<*>) {
        // The work is posted to the main thread in the view's lifecycle scope, so it is dropped
        // once the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            when (resource) {
                is Resource.Loading -> LoadingAnimationShower(fragment).invoke()
                is Resource.Error -> ErrorMessageUpdater(fragment, resource).invoke()
                is Resource.Success -> {
                    val webcams = (resource.data as Cams).webcams
                    // shouldReload true means a fresh first page: an empty page shows the
                    // no-cameras state, otherwise the rows become a copy of this page. With it
                    // false the page is appended, e.g. 20 shown rows plus 10 received give 30.
                    if (fragment.shouldReload) {
                        if (webcams.isEmpty()) NoCamerasUpdater(fragment).invoke()
                        else CameraListUpdater(fragment, ArrayList(webcams)).invoke()
                    } else {
                        CameraListReplacer(fragment, fragment.adapter.currentList + webcams).invoke()
                    }
                }
            }
        }
    }

    private fun showForecast(activity: LiveWeatherActivity, resource: Resource<*>) {
        // Returns without touching the screen whenever the resource holds no WeatherForecast.
        // Unlike the webcam paths, this one runs directly on the calling thread.
        val entries = (resource.data as? WeatherForecast)?.list ?: return
        // A system property can override the icon base. Each icon URL is this base, the entry's
        // icon code and ".png".
        val iconsUrl = System.getProperty("openweathermap.icons.url", "https://openweathermap.org/img/wn/")
        // Entries are every three hours ("yyyy-MM-dd HH:mm:ss"): the next 24 hours, then the noon
        // entry of each day.
        fun item(entry: ForecastEntry, time: String, weekly: Boolean) = ForecastItem(
            time, "${(entry.main.temp - 273.15).roundToInt()}℃", entry.weather.firstOrNull()?.main ?: "",
            iconsUrl + entry.weather.firstOrNull()?.icon + ".png", weekly
        )
        // Eight three-hour entries span 24 hours, and fewer entries simply give fewer items.
        // Characters 11 to 15 of the timestamp are its HH:mm part, e.g. "15:00".
        val hourly = entries.take(8).map { item(it, it.dtTxt.substring(11, 16), false) }
        // Only noon entries are kept, one per day present in the data, each labelled with its
        // first ten characters, the yyyy-MM-dd date.
        val daily = entries.filter { it.dtTxt.endsWith("12:00:00") }.map { item(it, it.dtTxt.substring(0, 10), true) }
        // Layout managers and adapters are set again on every forecast, the hourly list horizontal
        // and the daily list vertical.
        activity.binding.hourlyForecastRV.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        activity.binding.hourlyForecastRV.adapter = activity.hourlyForecastAdapter
        activity.hourlyForecastAdapter.submitList(hourly)
        activity.binding.dailyForecastRV.layoutManager = LinearLayoutManager(activity)
        activity.binding.dailyForecastRV.adapter = activity.dailyForecastAdapter
        activity.dailyForecastAdapter.submitList(daily)
    }

    private fun showFiltered(activity: WebcamsFilterActivity, resource: Resource<*>) {
        val binding = activity.binding
        when (resource) {
            is Resource.Loading -> {
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.playAnimation()
            }
            is Resource.Error -> {
                binding.errorMessage.text = resource.message
                binding.errorMessage.visibility = View.VISIBLE
                binding.animationView.cancelAnimation()
                binding.animationView.visibility = View.GONE
            }
            is Resource.Success -> {
                val webcams = (resource.data as Cams).webcams
                binding.animationView.cancelAnimation()
                binding.animationView.visibility = View.GONE
                // Page 0 sets up the list and stores the layout manager on the activity. Later
                // pages append through a new list, so submitList compares it with the old one.
                if (activity.page == 0) {
                    if (webcams.isEmpty()) {
                        binding.errorMessage.text = "No Cameras Available"
                        binding.errorMessage.visibility = View.VISIBLE
                        // This return skips hiding the error text and clearing loaded.
                        return
                    }
                    activity.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    binding.webcams.layoutManager = activity.layoutManager
                    binding.webcams.adapter = activity.adapter
                    activity.adapter.filterActivity = activity
                    activity.adapter.submitList(webcams)
                } else {
                    activity.adapter.submitList(activity.adapter.currentList + webcams)
                }
                binding.errorMessage.visibility = View.GONE
                // loaded is cleared after each page that reaches the list.
                activity.loaded = false
            }
        }
    }
}
