/*
 * Shows live weather for one city. onCreate inflates the view binding and reads the city and
 * location from the intent, falling back to defaults. It then either starts LiveWeatherObserveTask
 * in lifecycleScope or, when offline, shows an error in place of the loading and ad views.
 * loadLiveWeatherData runs two view model requests side by side, and each one clears its own
 * loading indicator and reacts to the message text it returns. attachBaseContext applies the saved
 * language code to the context this activity starts with.
 */
package com.sellerel.android.webcamapplication.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.favorites.ForecastAdapter
import app.ui.GeneratedComponentBaseActivity
import app.ui.LiveWeatherObserveTask

import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.utils.showToast
import com.sellerel.android.webcamapplication.viewmodel.WebCamsViewModel

import com.sellerel.android.webcamapplication.databinding.ActivityLiveWeatherBinding

import locale.applyLocale

import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import utils.isNetworkConnected

import java.text.SimpleDateFormat
import java.util.Calendar

class LiveWeatherActivity : GeneratedComponentBaseActivity(2) {

    /**
     * Assigned at the start of onCreate, and every later view update in this class goes through
     * it, so it must stay the first thing set.
     */
    lateinit var binding: ActivityLiveWeatherBinding

    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes for this activity.
     */
    val viewModel: WebCamsViewModel by viewModels()

    /**
     * Both adapters are lateinit and nothing in this class assigns them, so reading one before it
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var hourlyForecastAdapter: ForecastAdapter

    lateinit var dailyForecastAdapter: ForecastAdapter


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityLiveWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.menu.setOnClickListener{
            finish()
        }

        // Missing extras fall back to fixed defaults, so the screen always has a city and location
        // to request.
        val city = intent.getStringExtra("city") ?: "sydney"
        val location = intent.getStringExtra("location")?: "Sydney, Australia"


        // Connectivity is checked only once, at creation; nothing here retries if the network
        // comes back later.
        if (isNetworkConnected()) {
            lifecycleScope.launch {
                // The task is invoked with the launched coroutine's scope, and lifecycleScope
                // cancels that work when the activity is destroyed.
                LiveWeatherObserveTask(this@LiveWeatherActivity, city, location)(this)
            }
        } else {
            // The offline path hides both spinners and both ad containers, leaving the error text
            // as the only content.
            showToast("No Internet Connection", "error")
            binding.errorMessage.text = "No internet connection. Please check your network settings and try again."
            binding.errorMessage.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE
            binding.weatherLoading.visibility = View.GONE
            binding.adsContainer.visibility = View.GONE
            binding.bottomAdsContainer.visibility = View.GONE
        }

        }

    // Highlights the selected date button (1..4) and greys out the others.
    private fun selectDateButton(position: Int) {
        // A position outside 1..4 returns without changing any background.
        when (position) {
            1 -> {
                binding.firstDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.blue_button_bg))
                binding.secondDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.thirdDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.fourthDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
            }
            2 -> {
                binding.firstDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.secondDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.blue_button_bg))
                binding.thirdDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.fourthDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
            }
            3 -> {
                binding.firstDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.secondDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.thirdDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.blue_button_bg))
                binding.fourthDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
            }
            4 -> {
                binding.firstDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.secondDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.thirdDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gray_button_bg))
                binding.fourthDate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.blue_button_bg))
            }
            else -> return
        }
    }

    @SuppressLint("SetTextI18n")
    suspend fun loadLiveWeatherData(city: String, location: String) {

        // supervisorScope keeps a failure in one child from cancelling the other, and the function
        // returns only after both children finish.
        supervisorScope {
            launch {
                // The Result is unpacked with onSuccess and onFailure, so both outcomes hide the
                // loading view.
                val result = viewModel.getWeatherData(city)
                result.onSuccess {
                    // Messages are matched by exact text; the subscription message is not shown to
                    // the user, while any other message is passed to showToast.
                    when(it.message){
                        "success"->{
                            binding.loading.visibility = View.GONE
                        }

                        "You do not have an active subscription."->{
                            binding.loading.visibility = View.GONE
                        }
                        else ->{
                            showToast(it.message, "")
                            binding.loading.visibility = View.GONE
                        }
                    }
                }.onFailure {
                    binding.loading.visibility = View.GONE
                    // A throwable with no message yields the text "null" here.
                    showToast(it.message.toString(), "")
                }

            }

           launch {
                // A second request for the same city, passing 4 as an extra argument; its outcome
                // drives the date buttons and weatherLoading.
                val result = viewModel.getWeatherData(city, 4)
                result.onSuccess {
                    when(it.message){
                        "success"->{

                            // Date button labels for today and the next three days.

                            binding.weatherLoading.visibility = View.GONE
                            // One Calendar instance is shared by the four blocks below, and each
                            // later block adds a day before formatting, so their order matters.
                            // For example, if today is Mar 30, the labels become "Mar, 30", "Mar,
                            // 31", "Apr, 01" and "Apr, 02", using the default locale.
                            val calendar = Calendar.getInstance()

                            val date1 = SimpleDateFormat("MMM, dd").format(calendar.time).also { time->
                                binding.firstDate.text =  time
                            }

                            // Here also receives the formatter itself rather than a formatted
                            // string, so the date is formatted inside the block.
                            val date2 = SimpleDateFormat("MMM, dd").also { time->
                                calendar.add(Calendar.DATE,1)
                                binding.secondDate.text = time.format(calendar.time)
                            }

                            val date3 = SimpleDateFormat("MMM, dd").also { time ->
                                calendar.add(Calendar.DATE,1)
                                binding.thirdDate.text = time.format(calendar.time)
                            }

                            val date4 = SimpleDateFormat("MMM, dd").also { time ->
                                calendar.add(Calendar.DATE,1)
                                binding.fourthDate.text = time.format(calendar.time)
                            }

                        }
                        "You do not have an active subscription."->{
                            // Without a subscription, the second date button gets a padlock drawn
                            // above its text; the other buttons are left unchanged.
                            binding.weatherLoading.visibility = View.GONE
                            binding.secondDate.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.ic_padlock, 0, 0
                            )
                        }
                        else ->{
                            showToast(it.message, "")
                            binding.weatherLoading.visibility = View.GONE
                        }
                    }
                }
                // This is called as a separate statement, not chained, but it has the same effect,
                // since onFailure runs only on a failed Result.
                result.onFailure {
                    binding.weatherLoading.visibility = View.GONE
                    showToast(it.message.toString(), "")
                }
            }

        }

    }

    override fun attachBaseContext(newBase: Context) {
        // The language code is read from AppPreferences each time a base context is attached, so a
        // changed setting takes effect once the activity is recreated.
        super.attachBaseContext(newBase.applyLocale(AppPreferences.languageCode))
    }



}
