/*
 * Holds the reels screen's state as a StateFlow and fills it with one backend call per load. The
 * no-argument constructor builds a Retrofit client with Moshi conversion and 30-second read and
 * connect timeouts; the other constructor takes any CountriesVideoApi. load first sets the state
 * to Loading(true), then to Success with the parsed list or to Error with a text.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import app.module.MoshiHolder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import androidx.lifecycle.viewModelScope
import com.sellerel.android.webcamapplication.retrofit.CountriesVideoApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import videos.CountryVideo

/** What the reels screen shows: the loading state, the country's videos, or an error text. */
sealed class State {
    /**
     * Loading(false) is the idle state before any load; Loading(true) marks a request in flight.
     */
    data class Loading(val isLoading: Boolean) : State()
    data class Success(val countryVideos: List<CountryVideo>) : State()
    data class Error(val error: String) : State()
}

/** Loads the videos of one country from the country-videos backend. */
class CountryVideosViewModel(private val api: CountriesVideoApi) : ViewModel() {

    /** The reels screen's view model: the backend address is read from countryvideos.url. */
    constructor() : this(
        Retrofit.Builder()
            .baseUrl(System.getProperty("countryvideos.url", "https://countryvideos.example/"))
            .client(OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build())
            .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi))
            .build().create(CountriesVideoApi::class.java)
    )

    /**
     * A collector sees Loading(false) until load is first called.
     */
    private val _countryVideosState = MutableStateFlow<State>(State.Loading(false))
    val countryVideosState: StateFlow<State> = _countryVideosState

    /**
     * Each call launches its own coroutine, so when calls overlap, the request that finishes last
     * sets the final state.
     */
    fun load(countryCode: String) {
        viewModelScope.launch {
            _countryVideosState.value = State.Loading(true)
            // A non-2xx code or a null body becomes Error; for example, code 404 with message Not
            // Found gives "Error 404: Not Found". A thrown exception becomes Error with its
            // message, or with its toString when the message is null.
            _countryVideosState.value = try {
                val response = api.getCountryVideos(countryCode)
                val body = response.body()
                if (response.isSuccessful && body != null) State.Success(body)
                else State.Error("Error ${response.code()}: ${response.message()}")
            } catch (e: Exception) {
                State.Error(e.message ?: e.toString())
            }
        }
    }
}
