/*
 * Drives the view models over a Room database on Robolectric's disk and Retrofit services aimed at
 * the local server. The service URLs come from system properties read with !!, so a missing
 * property fails the test at once. Results of IO work reach the main looper, so awaitMain idles
 * that looper and polls a condition; camsOf uses it to take the finished result of one load. The
 * favourites test writes and removes rows through the view model, and the webcam test compares
 * pages and filters with one another. The weather and country video tests check what the services
 * return and what the view models keep.
 */
package com.sellerel.android.webcamapplication.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.module.MoshiHolder
import app.repository.WebCamRepository
import app.repository.WebcamLocalSource
import app.viewmodel.tasks.AddFavoriteTask
import com.sellerel.android.webcamapplication.data.Cams
import com.sellerel.android.webcamapplication.database.FavoriteWebcam
import com.sellerel.android.webcamapplication.database.WebcamsDatabase
import com.sellerel.android.webcamapplication.retrofit.CountriesVideoApi
import com.sellerel.android.webcamapplication.retrofit.LiveWeatherAPI
import com.sellerel.android.webcamapplication.retrofit.WebCamsAPI
import com.sellerel.android.webcamapplication.retrofit.WebcamRemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import viewmodels.CountryVideosViewModel
import viewmodels.State
import java.util.concurrent.TimeUnit

/** The data layer through its view models: Room on Robolectric's disk, HTTP from the local server. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServers.pointAppAtLocalServer()
        }
    }

    /**
     * Robolectric's application for this test, used by the database and the view models.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Built as SingletonProvider's ids 10 to 13 build them. */
    private fun <T> api(type: Class<T>, baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build())
        .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi))
        .build().create(type)

    /**
     * The webcams URL can be replaced to point a view model elsewhere; weather always comes from
     * the openweathermap.url property.
     */
    private fun webCamsViewModel(webcamsUrl: String = System.getProperty("webcams.v3.url")!!) = WebCamsViewModel(
        WebCamRepository(WebcamRemoteSource(api(WebCamsAPI::class.java, webcamsUrl),
            api(LiveWeatherAPI::class.java, System.getProperty("openweathermap.url")!!))), app)

    /** Runs the main looper until the condition holds (the IO work posts its results there). */
    private fun awaitMain(condition: () -> Boolean) {
        // Up to 200 rounds of idling with 25 ms sleeps, about five seconds of sleep in all, before
        // timing out.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The sleep gives background threads time to post their results.
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun camsOf(vm: WebCamsViewModel, load: () -> Unit): Cams {
        // The value before the load is kept so the old result is never taken for the new one.
        val before = vm.webcams.value
        load()
        // Waits for a value that is a different object from before and not Loading, so it is this
        // load's finished result rather than a leftover or an in-progress state.
        awaitMain { vm.webcams.value.let { it != null && it !== before && it !is Resource.Loading } }
        val result = vm.webcams.value
        // On failure, the assertion shows the resource's message.
        assertTrue("${result?.message}", result is Resource.Success)
        return result!!.data!!
    }

    @Test
    fun favouritesAreListedNewestFirstFoundAndRemoved() {
        // Destructive migration lets a database left with another schema be rebuilt instead of
        // failing.
        val db = Room.databaseBuilder(app, WebcamsDatabase::class.java, "webcams_db")
            .fallbackToDestructiveMigration().build()
        val vm = FavWebcamViewModel(WebcamLocalSource(db.getWebcamDao()), app)
        fun fav(webcamId: Int, title: String) = FavoriteWebcam(0, webcamId, title, "img", "Paris", "France",
            "Île-de-France", "live", "day", 10, 48.85, 2.29)
        // Inserts run on an IO thread and block until done, since Room refuses queries on the main
        // thread by default.
        runBlocking(Dispatchers.IO) {
            AddFavoriteTask(vm, fav(101, "Eiffel Tower"))
            AddFavoriteTask(vm, fav(202, "Louvre"))
        }
        awaitMain { vm.favorites.value.size == 2 }
        // Worked example: 101 is added before 202, so the list reads 202, 101, newest first.
        assertEquals(listOf(202, 101), vm.favorites.value.map { it.webcamId })
        assertTrue(runBlocking(Dispatchers.IO) { vm.repository.dao.isWebcamFavorite(101) })

        // Removal is by webcam id, and afterwards the DAO must no longer report it as a favourite.
        runBlocking(Dispatchers.IO) { vm.removeFavorite(101) }
        awaitMain { vm.favorites.value.size == 1 }
        assertEquals("Louvre", vm.favorites.value.single().title)
        assertFalse(runBlocking(Dispatchers.IO) { vm.repository.dao.isWebcamFavorite(101) })
        db.close()
    }

    @Test
    fun webcamPagesFollowTheFilter() {
        val vm = webCamsViewModel()
        val all = camsOf(vm) { vm.loadWebcam("0") }
        // The page from offset "0" holds every webcam, so its size equals the reported total.
        assertEquals(all.total, all.webcams.size)
        assertTrue(all.webcams.isNotEmpty())
        // Worked example: the argument acts as an offset, so with five webcams loadWebcam("2")
        // returns the last three, in the same order.
        assertEquals(all.webcams.drop(2).map { it.webcamId }, camsOf(vm) { vm.loadWebcam("2") }.webcams.map { it.webcamId })

        val france = camsOf(vm) { vm.loadWebcamsByCountry("0", "FR") }.webcams
        // Every webcam from the country filter has the requested country code.
        assertEquals(setOf("FR"), france.map { it.location.countryCode }.toSet())
        val europe = camsOf(vm) { vm.loadWebcamsByContinent("0", "EU") }.webcams
        // The continent holds more webcams than one of its countries, and all of them share the
        // continent code.
        assertTrue(europe.size > france.size)
        assertEquals(setOf("EU"), europe.map { it.location.continentCode }.toSet())
        val beaches = camsOf(vm) { vm.loadWebcamsByCategory("0", "beach") }.webcams
        // A category gives some, but not all, webcams.
        assertTrue(beaches.isNotEmpty() && beaches.size < all.webcams.size)
    }

    @Test
    fun noNetworkPostsAnError() {
        // The test expects no server at this URL, so the load must end in an Error that carries a
        // message.
        val vm = webCamsViewModel("http://127.0.0.1:1/webcams/api/v3/")
        vm.loadWebcam("0")
        awaitMain { vm.webcams.value is Resource.Error }
        assertTrue(vm.webcams.value!!.message!!.isNotEmpty())
    }

    @Test
    fun weatherAndForecastOfACityAndErrorForAnUnknownOne() = runBlocking {
        val vm = webCamsViewModel()
        // getOrThrow only unwraps the Kotlin Result; whether the call succeeded sits inside the
        // Resource it holds.
        val weather = vm.getWeatherData("London").getOrThrow()
        assertEquals("success", weather.message)
        assertTrue(weather.data!!.main.temp > 200 && weather.data!!.weather.isNotEmpty())
        // The returned value is also published in liveWeather.
        assertEquals(weather, vm.liveWeather.value)

        val forecast = vm.getWeatherData("London", 4).getOrThrow()
        // With the extra argument, the call gives the forecast, expected with 40 entries, and
        // stores it in forecast.
        assertEquals(40, forecast.data!!.list.size)
        assertEquals(forecast, vm.forecast.value)

        val unknown = vm.getWeatherData("Atlantis").getOrThrow()
        // An unknown city comes back as a Resource.Error whose message carries 404, not as a
        // failed Result.
        assertTrue(unknown is Resource.Error)
        assertTrue(unknown.message!!.contains("404"))
    }

    @Test
    fun countryVideosOfACountry() {
        val vm = CountryVideosViewModel(api(CountriesVideoApi::class.java, System.getProperty("countryvideos.url")!!))
        vm.load("US")
        // Waits for the state to leave Loading, then requires Success with three videos for US.
        awaitMain { vm.countryVideosState.value !is State.Loading }
        val state = vm.countryVideosState.value
        assertTrue("$state", state is State.Success)
        assertEquals(3, (state as State.Success).countryVideos.size)
    }
}
