package app.viewmodel.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import resource.Resource

/**
 * Sets each emitted Resource on the view model's LiveData for that fetch: 0 to 3 (webcam lists)
 * on webcams, 4 (live weather) on liveWeather, 5 (forecast) on forecast.
 */
@Suppress("UNCHECKED_CAST")
fun <T> webCamsCollector(viewModel: WebCamsViewModel, index: Int): FlowCollector<Resource<T>> {
    val target: LiveData<*> = when (index) {
        4 -> viewModel.liveWeather
        5 -> viewModel.forecast
        else -> viewModel.webcams
    }
    return FlowCollector { value ->
        withContext(Dispatchers.Main.immediate) { (target as MutableLiveData<Resource<T>>).value = value }
    }
}
