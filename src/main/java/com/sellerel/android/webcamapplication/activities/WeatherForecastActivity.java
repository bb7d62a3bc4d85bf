/*
 * Shows the current weather and a day-by-day forecast for the city passed in the launching intent,
 * alongside native and banner ads. onCreate binds the views, starts the ad loading chosen by the
 * Constants flags, wires four day tabs, and then starts two background tasks side by side on the
 * thread pool. JSONWeatherTask downloads and parses the current conditions and fills the top
 * section. JSONForecastTask downloads the forecast list, groups its entries by calendar date and
 * feeds each group into its own RecyclerView through show_result. Both tasks reach the screen only
 * through a weak reference, and the forecast task also stores the day labels that the tab
 * listeners later show.
 */
package com.sellerel.android.webcamapplication.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.locationweather.Forecast;
import com.sellerel.android.webcamapplication.locationweather.Weather;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;
import com.sellerel.android.webcamapplication.weatherforecastclient.JSONForecastParser;
import com.sellerel.android.webcamapplication.weatherforecastclient.JSONWeatherParser;
import com.sellerel.android.webcamapplication.weatherforecastclient.SimpleDividerItemDecoration;
import com.sellerel.android.webcamapplication.weatherforecastclient.WeatherForecastAdapter;
import com.sellerel.android.webcamapplication.weatherforecastclient.WeatherHttpClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;

public class WeatherForecastActivity extends AppCompatActivity {
    /**
     * All bound in onCreate; the two tasks write to them through their weak reference after the
     * downloads finish.
     */
    TextView cityText, condDesc, temp, min_temp, max_temp, hum, press, windSpeed, windDeg, date, current_date, first_date, second_date, third_date, fourth_date;
    ImageView imgView, first_forecast_icon, second_forecast_icon, third_forecast_icon, fourth_forecast_icon;
    /**
     * One list per row: today, then the next four days. Each grows by one Forecast per show_result
     * call and is never cleared in this class.
     */
    ArrayList<Forecast> firstForecast, secondForecast, thirdForecast, fourthForecast, fifthForecast;
    RecyclerView first_date_result, second_date_result, third_date_result, fourth_date_result, fifth_date_result;
    AVLoadingIndicatorView indicatorView;
    /**
     * first to fourth hold the full dd-MM-yyyy labels of the next four days. The forecast task
     * writes them and the tab listeners read them, so they are null until that task finishes.
     * img_url is set during the weather task's background step.
     */
    String first, second, third, fourth, img_url;
    WeatherForecastAdapter forecastAdapter;
    /**
     * Today's row scrolls horizontally and each later day uses a four-column grid. Each
     * RecyclerView gets its own manager because a layout manager can be attached to only one
     * RecyclerView.
     */
    RecyclerView.LayoutManager firstLayoutManager, secondLayoutManager, thirdLayoutManager, fourthLayoutManager, fifthLayoutManager;
    LinearLayout first_forecast, second_forecast, third_forecast, fourth_forecast;

    /**
     * The order here matters. The layout is inflated before any lookup, the lists and layout
     * managers exist before show_result can use them, and the tasks start last so that every view
     * field they touch is already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older versions keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // light status bar (dark icons)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Must precede every findViewById below; without it those lookups would return null.
        setContentView(R.layout.activity_weather_forecast);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // getStringExtra returns null when the extra is absent. The value is passed unchanged as
        // args[0] to both tasks.
        String city = getIntent().getStringExtra("city");

        cityText = findViewById(R.id.cityText);
        condDesc = findViewById(R.id.condDescr);
        temp = findViewById(R.id.temp);
        min_temp = findViewById(R.id.min_temp);
        max_temp = findViewById(R.id.max_temp);
        hum = findViewById(R.id.hum);
        date = findViewById(R.id.date);
        press = findViewById(R.id.press);
        windSpeed = findViewById(R.id.windSpeed);
        windDeg = findViewById(R.id.windDeg);
        imgView = findViewById(R.id.condIcon);
        first_forecast_icon = findViewById(R.id.first_forecast_icon);
        second_forecast_icon = findViewById(R.id.second_forecast_icon);
        third_forecast_icon = findViewById(R.id.third_forecast_icon);
        fourth_forecast_icon = findViewById(R.id.fourth_forecast_icon);

        first_date_result = findViewById(R.id.first_date_result);
        second_date_result = findViewById(R.id.second_date_result);
        third_date_result = findViewById(R.id.third_date_result);
        fourth_date_result = findViewById(R.id.fourth_date_result);
        fifth_date_result = findViewById(R.id.fifth_date_result);

        current_date = findViewById(R.id.current_date);
        first_date = findViewById(R.id.first_date);
        second_date = findViewById(R.id.second_date);
        third_date = findViewById(R.id.third_date);
        fourth_date = findViewById(R.id.fourth_date);

        first_forecast = findViewById(R.id.first_forecast);
        second_forecast = findViewById(R.id.second_forecast);
        third_forecast = findViewById(R.id.third_forecast);
        fourth_forecast = findViewById(R.id.fourth_forecast);

        indicatorView = findViewById(R.id.avi);

        firstForecast = new ArrayList<>();
        secondForecast = new ArrayList<>();
        thirdForecast = new ArrayList<>();
        fourthForecast = new ArrayList<>();
        fifthForecast = new ArrayList<>();

        firstLayoutManager = new LinearLayoutManager(WeatherForecastActivity.this, LinearLayoutManager.HORIZONTAL, false);
        secondLayoutManager = new GridLayoutManager(WeatherForecastActivity.this, 4);
        thirdLayoutManager = new GridLayoutManager(WeatherForecastActivity.this, 4);
        fourthLayoutManager = new GridLayoutManager(WeatherForecastActivity.this, 4);
        fifthLayoutManager = new GridLayoutManager(WeatherForecastActivity.this, 4);

        // FACEBOOK Ad View Declarations
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        LinearLayout adView = findViewById(R.id.ad_unified_layout);
        NativeAdLayout fbNativeBannerAdContainer = findViewById(R.id.native_ad_container_bottom);

        // ADMOB Ad View Declarations
        NativeAdView adMobNativeAdView = findViewById(R.id.ad_view);
        FrameLayout adMobBannerAdContainerView = findViewById(R.id.adaptive_banner_container);
        TextView loadingNotifyTxtView = findViewById(R.id.loadingAdTxt);

        // Admob Banner Ad Container Declaration
        AdView adMobAdView = new AdView(WeatherForecastActivity.this);
        // Facebook banner Ad Container Declaration
        NativeBannerAd facebookNativeBannerAd = new NativeBannerAd(WeatherForecastActivity.this, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID);

        // COMMON Ad View Declarations
        ShowNativeAd showNativeAd = new ShowNativeAd(WeatherForecastActivity.this);

        //set adaptive banner view
        adMobAdView.setAdSize(new AdSize(showNativeAd.adaptiveBannerAdWidth(), 80));
        // The AdView is sized from the helper's computed width and a fixed height of 80, and it is
        // put in its container before any load call, so every branch below loads into an attached
        // view.
        adMobBannerAdContainerView.addView(adMobAdView);

        // check to show ads or not
        if (Constants.ADS_SHOW_ADS) {
            // pick which ad network(s) to use
            if (Constants.ADS_ADMOB_ONLY) {
                // only show admob native and admob adaptive banner, no failover to facebook
                showNativeAd.showAdMobNativeAd(adMobNativeAdView, adView, loadingNotifyTxtView, Constants.ADMOB_MAIN_NATIVE_AD_ID);
                showNativeAd.loadAdMobAdaptiveBanner(adMobAdView, adMobBannerAdContainerView, Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID);// adaptive banner wih no failover
            } else if (Constants.ADS_FACEBOOK_ONLY) {
                // only show facebook native banner and facebook native ad, no failover to admob
                showNativeAd.loadFbNativeBannerAd(facebookNativeBannerAd, fbNativeBannerAdContainer);
                showNativeAd.loadFbNativeAd(nativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, 0);
            } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                // NATIVE AD Failover
                showNativeAd.showAdMobNativeAd(adMobNativeAdView, adView, nativeAdLayout,Constants.ADMOB_MAIN_NATIVE_AD_ID,Constants.FACEBOOK_MAIN_NATIVE_AD_ID);
                // BANNER AD Failover: admob adaptive banner first, facebook next
                showNativeAd.loadAdMobAdaptiveBannerAd(adMobAdView, adMobBannerAdContainerView,  facebookNativeBannerAd,fbNativeBannerAdContainer, Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID);
            } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                // Facebook-first mode: the native ad tries the Facebook id and then the AdMob id,
                // and the banner tries the Facebook native banner and then the AdMob adaptive
                // banner. Because the flags are checked in an else-if chain, only the first true
                // flag takes effect, and with none set no ad is requested.
                showNativeAd.loadFbNativeAd(nativeAdLayout, adMobNativeAdView, loadingNotifyTxtView, adView, Constants.FACEBOOK_MAIN_NATIVE_AD_ID,Constants.ADMOB_MAIN_NATIVE_AD_ID);
                // show fb native banner as preference and admob adaptive banner next
                showNativeAd.loadFbNativeBannerAd(facebookNativeBannerAd, fbNativeBannerAdContainer,adMobAdView, adMobBannerAdContainerView, Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID);
            }
        }

        // today's forecast (first_date_result) stays visible; the tabs switch between the following days
        first_forecast.setOnClickListener(v -> {
            // Each tab shows exactly one of the four later-day rows and hides the other three;
            // first_date_result is never touched. Tab n shows row n+1, because row 1 is today.
            second_date_result.setVisibility(View.VISIBLE);
            third_date_result.setVisibility(View.GONE);
            fourth_date_result.setVisibility(View.GONE);
            fifth_date_result.setVisibility(View.GONE);

            // The checked drawable marks the selected tab and the alpha drawable marks the others;
            // the other three listeners follow the same pattern.
            first_forecast_icon.setImageResource(R.drawable.view_checked);
            second_forecast_icon.setImageResource(R.drawable.view_alpha);
            third_forecast_icon.setImageResource(R.drawable.view_alpha);
            fourth_forecast_icon.setImageResource(R.drawable.view_alpha);

            // Shows that day's full label, which stays null until the forecast task has stored it.
            date.setText(first);
        });
        second_forecast.setOnClickListener(v -> {
            second_date_result.setVisibility(View.GONE);
            third_date_result.setVisibility(View.VISIBLE);
            fourth_date_result.setVisibility(View.GONE);
            fifth_date_result.setVisibility(View.GONE);

            first_forecast_icon.setImageResource(R.drawable.view_alpha);
            second_forecast_icon.setImageResource(R.drawable.view_checked);
            third_forecast_icon.setImageResource(R.drawable.view_alpha);
            fourth_forecast_icon.setImageResource(R.drawable.view_alpha);

            date.setText(second);
        });
        third_forecast.setOnClickListener(v -> {
            second_date_result.setVisibility(View.GONE);
            third_date_result.setVisibility(View.GONE);
            fourth_date_result.setVisibility(View.VISIBLE);
            fifth_date_result.setVisibility(View.GONE);

            first_forecast_icon.setImageResource(R.drawable.view_alpha);
            second_forecast_icon.setImageResource(R.drawable.view_alpha);
            third_forecast_icon.setImageResource(R.drawable.view_checked);
            fourth_forecast_icon.setImageResource(R.drawable.view_alpha);

            date.setText(third);
        });
        fourth_forecast.setOnClickListener(v -> {
            second_date_result.setVisibility(View.GONE);
            third_date_result.setVisibility(View.GONE);
            fourth_date_result.setVisibility(View.GONE);
            fifth_date_result.setVisibility(View.VISIBLE);

            first_forecast_icon.setImageResource(R.drawable.view_alpha);
            second_forecast_icon.setImageResource(R.drawable.view_alpha);
            third_forecast_icon.setImageResource(R.drawable.view_alpha);
            fourth_forecast_icon.setImageResource(R.drawable.view_checked);

            date.setText(fourth);
        });

        // Both tasks run at the same time on the shared thread pool instead of AsyncTask's default
        // serial executor, so the forecast download does not queue behind the current-weather
        // download.
        JSONWeatherTask weatherTask = new JSONWeatherTask(WeatherForecastActivity.this);
        weatherTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, city);
        JSONForecastTask forecastTask = new JSONForecastTask(WeatherForecastActivity.this);
        forecastTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, city);
    }

    /**
     * A static nested class holding only a weak reference, so a running download does not keep a
     * closed screen in memory.
     */
    private static class JSONWeatherTask extends AsyncTask<String, Void, Weather> {

        WeakReference<WeatherForecastActivity> reference;

        JSONWeatherTask(WeatherForecastActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            WeatherForecastActivity activity = reference.get();
            // Runs on the main thread before doInBackground. The spinner is hidden again only in
            // the branch of onPostExecute where a location was parsed.
            activity.indicatorView.smoothToShow();
        }


        @Override
        protected Weather doInBackground(String... args) {
            // Starts from a fresh Weather so that onPostExecute still receives a non-null object
            // when parsing throws.
            Weather weather = new Weather();
            WeatherForecastActivity activity = reference.get();
            WeatherHttpClient client = new WeatherHttpClient();
            // The same client method is called with true by the forecast task. Here the reply is
            // parsed by JSONWeatherParser.
            String data = client.getWeatherData(args[0], false);

            try {
                // The icon code is used twice: getImage fetches bytes that are stored on the
                // model, and getImageURL builds a URL that is kept on the activity for Glide. An
                // exception at any step leaves the later values unset and is only printed.
                weather = JSONWeatherParser.getWeather(data);

                // Let's retrieve the icon
                weather.iconData = new WeatherHttpClient().getImage(weather.currentCondition.getIcon());
                activity.img_url = new WeatherHttpClient().getImageURL(weather.currentCondition.getIcon());

            } catch (JSONException | RuntimeException e) {
                e.printStackTrace();
            }
            return weather;
        }

        @Override
        protected void onPostExecute(Weather weather) {
            super.onPostExecute(weather);

            WeatherForecastActivity activity = reference.get();
            // The screen was closed and collected before the download finished.
            if (activity == null) return;

            // The downloaded bytes are decoded and shown directly; missing or empty data skips
            // this step.
            if (weather.iconData != null && weather.iconData.length > 0) {
                Bitmap img = BitmapFactory.decodeByteArray(weather.iconData, 0, weather.iconData.length);
                activity.imgView.setImageBitmap(img);
            }

            // matches with an empty pattern is true only for an empty string, so this requires a
            // non-null, non-empty URL. Glide then loads that URL into the same ImageView that
            // already shows the decoded bitmap.
            if (activity.img_url != null && !activity.img_url.matches("")) {
                try {
                    Glide.with(activity).load(activity.img_url).into(activity.imgView);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            // Every string is built before any setText call, so an exception while reading a
            // missing nested part leaves all labels unchanged.
            try {
                // The labels are updated only when a location was parsed. Without it, every label
                // keeps its layout text and the spinner stays visible.
                if (weather.location != null) {
                    String city = weather.location.getCity() + "," + weather.location.getCountry();
                    String descr = weather.currentCondition.getCondition() + "(" + weather.currentCondition.getDescr()
                            + ")";
                    // Subtracting 273.15 converts Kelvin to Celsius, and Math.round returns a
                    // whole number. For example, 293.4 gives 20.25, which is shown as 20℃.
                    double temper = (weather.temperature.getTemp()) - 273.15;
                    //Celcius
                    String temp = Math.round((temper)) + "\u2103";

                    //Celcius
                    double min_degree = (weather.temperature.getMinTemp()) - 273.15;
                    // Min and max use the same conversion with a prefix, so a minimum of 283.15
                    // reads "Min 10℃".
                    String min_temperature = "Min " + Math.round((min_degree)) + "\u2103";

                    //Celcius
                    double max_degree = (weather.temperature.getMaxTemp()) - 273.15;
                    String max_temperature = "Max " + Math.round((max_degree)) + "\u2103";
                    String humidity = weather.currentCondition.getHumidity() + "%";
                    String pressure = weather.currentCondition.getPressure() + " hPa";
                    // Speed, degrees, humidity and pressure are shown as parsed, with only a unit
                    // appended.
                    String speed = weather.wind.getSpeed() + " mps ";
                    String deg = weather.wind.getDeg() + "°";

                    activity.cityText.setText(city);
                    activity.condDesc.setText(descr);
                    activity.temp.setText(temp);
                    activity.min_temp.setText(min_temperature);
                    activity.max_temp.setText(max_temperature);
                    activity.hum.setText(humidity);
                    activity.press.setText(pressure);
                    activity.windSpeed.setText(speed);
                    activity.windDeg.setText(deg);
                    activity.indicatorView.smoothToHide();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * icons is filled in the background, and dates and times are filled on the main thread. All
     * three are indexed like the returned weathers list, so show_result reads the same index from
     * each.
     */
    private static class JSONForecastTask extends AsyncTask<String, Void, ArrayList<Weather>> {

        ArrayList<String> icons = new ArrayList<>(),
                dates = new ArrayList<>(), times = new ArrayList<>();

        WeakReference<WeatherForecastActivity> reference;

        JSONForecastTask(WeatherForecastActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        protected ArrayList<Weather> doInBackground(String... args) {
            // The same client as the weather task, with the flag set to true. JSONForecastParser
            // turns the reply into one Weather per forecast entry.
            String data = ((new WeatherHttpClient()).getWeatherData(args[0], true));
            ArrayList<Weather> weathers = new ArrayList<>();

            try {
                weathers = JSONForecastParser.getWeather(data);
                // Only an icon URL is built for each entry, and each Forecast later carries it. If
                // this loop throws partway, icons ends up shorter than weathers.
                for (int i = 0; i < weathers.size(); i++) {
                    String img_data = new WeatherHttpClient().getImageURL(weathers.get(i).currentCondition.getIcon());
                    icons.add(img_data);
                }
            } catch (JSONException | RuntimeException e) {
                e.printStackTrace();
            }
            return weathers;
        }

        @Override
        protected void onPostExecute(ArrayList<Weather> weathers) {

            super.onPostExecute(weathers);

            // An empty list skips all UI work. The code below reads indices 0 through 32, so it
            // expects at least 33 entries, with index 32 being the first entry of the fifth day.
            if (!weathers.isEmpty()) {
                WeatherForecastActivity activity = reference.get();

                // entries are 8 per day, so every 8th one starts the next day
                String current = weathers.get(0).currentCondition.getDate();
                String date1 = weathers.get(8).currentCondition.getDate();
                String date2 = weathers.get(16).currentCondition.getDate();
                String date3 = weathers.get(24).currentCondition.getDate();
                String date4 = weathers.get(32).currentCondition.getDate();

                //current date
                String current_date_result = current.split(" ")[0];
                // The raw yyyy-MM-dd parts (current_date_result and the *_result1 strings) are
                // used for matching entries below, while the formatted values are used only for
                // display.
                String current_date = format_date_for_display(current);

                //first
                String first_date_result1 = date1.split(" ")[0];
                String first_date = format_date_for_display(date1);

                //second
                String second_date_result1 = date2.split(" ")[0];
                String second_date = format_date_for_display(date2);

                //third date
                String third_date_result1 = date3.split(" ")[0];
                String third_date = format_date_for_display(date3);

                //fourth date
                String fourth_date_result1 = date4.split(" ")[0];
                String fourth_date = format_date_for_display(date4);
                try {
                    activity.current_date.setText(current_date);
                    // substring(0, 5) of dd-MM-yyyy keeps dd-MM for the short tab labels. The full
                    // labels go to the header and to the first through fourth fields.
                    activity.first_date.setText(first_date.substring(0, 5));
                    activity.second_date.setText(second_date.substring(0, 5));
                    activity.third_date.setText(third_date.substring(0, 5));
                    activity.fourth_date.setText(fourth_date.substring(0, 5));
                    // The header starts on the first later day, the same text the first tab sets.
                    activity.date.setText(first_date);
                    activity.first = first_date;
                    activity.second = second_date;
                    activity.third = third_date;
                    activity.fourth = fourth_date;
                    // Each entry's text is split at the space into date and time, so dates[i] and
                    // times[i] line up with weathers[i].
                    for (int i = 0; i < weathers.size(); i++) {
                        String final_date_time = weathers.get(i).currentCondition.getDate();
                        String[] date_all = final_date_time.split(" ");
                        String final_date = date_all[0];
                        String final_time = date_all[1];
                        // drop the seconds part of "HH:mm:ss"
                        StringBuilder sb = new StringBuilder(final_time);
                        // delete(5, 8) removes characters 5 to 7, so 15:00:00 becomes 15:00.
                        sb.delete(5, 8);
                        String time = sb.toString();
                        dates.add(final_date);
                        times.add(time);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                //first all dates and time
                for (int i = 0; i < 8; i++) {
                    // The pattern is the other entry's "yyyy-MM-dd" date, which holds only digits
                    // and hyphens, so this is an exact whole-string comparison. Of the first 8
                    // entries, those dated today go into today's row.
                    if (current_date_result.matches(dates.get(i))) {
                        // Each match appends one item to today's list and rebinds that row.
                        show_result(weathers, activity.firstForecast,
                                activity.first_date_result,
                                activity.firstLayoutManager, i);
                    }
                }

                //second all dates and time
                for (int j = 0; j < dates.size(); j++) {
                    // Every entry is checked against the four later dates and goes into at most
                    // one row. Entries dated today, or later than the fourth later day, match none
                    // of them and are skipped.
                    if (first_date_result1.matches(dates.get(j))) {
                        show_result(weathers, activity.secondForecast,
                                activity.second_date_result,
                                activity.secondLayoutManager, j);
                    } else if (second_date_result1.matches(dates.get(j))) {
                        show_result(weathers, activity.thirdForecast,
                                activity.third_date_result,
                                activity.thirdLayoutManager, j);
                    } else if (third_date_result1.matches(dates.get(j))) {
                        show_result(weathers, activity.fourthForecast,
                                activity.fourth_date_result,
                                activity.fourthLayoutManager, j);
                    } else if (fourth_date_result1.matches(dates.get(j))) {
                        show_result(weathers, activity.fifthForecast,
                                activity.fifth_date_result,
                                activity.fifthLayoutManager, j);
                    }
                }
            }
        }

        /**
         * Builds one Forecast from the entry at index, appends it to that day's list and rebinds
         * the row. It runs once for each matching entry, so a day with eight entries is bound
         * eight times, and the last binding shows all eight items. An exception before
         * forecast.add, such as an icons list shorter than index, drops that entry and is only
         * printed.
         */
        private void show_result(ArrayList<Weather> weathers, ArrayList<Forecast> forecast, RecyclerView date_result,
                                 RecyclerView.LayoutManager layoutManager, int index) {
            try {
                WeatherForecastActivity activity = reference.get();
                Forecast current_forecast = new Forecast();
                String time = times.get(index);
                current_forecast.setTime(time);
                double temp = weathers.get(index).temperature.getTemp();
                // Same Kelvin-to-Celsius step as the weather task. For example, 270.65 gives -2.5,
                // and Math.round turns that into -2 because halves round toward positive infinity.
                double degree = temp - 273.15;
                String final_temp = "" + Math.round((degree)) + "℃";
                current_forecast.setTemperature(final_temp);
                current_forecast.setCondition(weathers.get(index).currentCondition.getCondition());
                current_forecast.setIcon(icons.get(index));
                forecast.add(current_forecast);

                date_result.setHasFixedSize(true);

                // The adapter is stored on the activity, so that field ends up holding whichever
                // row was bound last.
                activity.forecastAdapter = new WeatherForecastAdapter(activity, forecast);
                date_result.setLayoutManager(layoutManager);
                date_result.setAdapter(activity.forecastAdapter);
                // The count check stops repeated calls for the same row from stacking a new
                // divider each time.
                if (date_result.getItemDecorationCount() == 0)
                    date_result.addItemDecoration(new SimpleDividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    // turns "yyyy-MM-dd HH:mm:ss" into "dd-MM-yyyy"
    private static String format_date_for_display(String current) {
        // Reorders the yyyy-MM-dd part by fixed positions: the day from 8 to 10, the separator at
        // 7, the month from 5 to 7, the separator at 4 and the year from 0 to 4. If the text
        // before the first space is shorter than 10 characters, substring throws
        // StringIndexOutOfBoundsException.
        String current_date_result = current.split(" ")[0];
        String current_date = current_date_result.substring(8, 10);
        String current_date2 = current_date.concat(current_date_result.substring(7, 8));
        String current_date3 = current_date2.concat(current_date_result.substring(5, 7));
        String current_date4 = current_date3.concat(current_date_result.substring(4, 5));
        String current_date5 = current_date4.concat(current_date_result.substring(0, 4));

        return current_date5;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, reports android.R.id.home and acts like
        // back. The item is still passed on to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
