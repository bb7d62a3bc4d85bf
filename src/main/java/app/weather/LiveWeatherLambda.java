/*
 * Updates the live weather screen from each Resource it receives, as a callback that returns Unit.
 * On success it converts the temperatures, then fills every text view, loads the condition icon
 * and requests a banner ad. On error it hides the loading view and the ad containers, shows the
 * error and unknown-location labels, shows a toast and logs the message. On loading it only shows
 * a toast. Every view access goes through the activity's binding, which must already be set.
 */
package app.weather;

import adconfig.AdConfigProvider;

import ads.AdManager;

import adunits.AdUnitIds;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.LiveWeatherActivity;
import com.sellerel.android.webcamapplication.databinding.ActivityLiveWeatherBinding;
import com.sellerel.android.webcamapplication.utils.ToastsKt;
import com.sellerel.android.webcamapplication.weather.LiveWeather;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import resource.Resource;

/**
 * The live weather screen's current weather: shows each Resource of LiveWeather the view model's
 * continents LiveData carries.
 */
public final class LiveWeatherLambda implements Function1<Object, Unit> {
    /**
     * Both fields are typed as Object and cast on each use. An activity that is not a
     * LiveWeatherActivity, or a location that is not a String, throws ClassCastException when
     * invoke runs.
     */
    public final Object activity;
    public final Object location;

    public LiveWeatherLambda(Object activity, Object location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Every branch returns Unit.INSTANCE, which is the Unit that Function1 needs.
        Unit unit = Unit.INSTANCE;
        // The activity is the screen and location is the location text. Resource
        // subtypes other than success, error and loading are ignored.
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            LiveWeather liveWeather = (LiveWeather) resource.data;
            // A success with null data changes nothing, so the loading view stays visible.
            if (liveWeather != null) {
                // Temperatures arrive in kelvin, and subtracting 273.15 gives Celsius. For
                // example, 300.0 becomes 26.85 before formatting.
                String temp = MathKt.roundToInt(liveWeather.getMain().getTemp() - 273.15d) + "℃";
                // roundToInt rounds halves up. A minimum of 280.0 gives 6.85, which becomes "7℃".
                // A NaN temperature makes roundToInt throw IllegalArgumentException.
                String minTemp = MathKt.roundToInt(liveWeather.getMain().getTempMin() - 273.15d) + "℃";
                String maxTemp = MathKt.roundToInt(liveWeather.getMain().getTempMax() - 273.15d) + "℃";
                // The feels-like value gets the same kelvin conversion and rounding, behind a
                // fixed English prefix. For example, 300.0 gives "Feels like 27℃".
                String feelsLike = "Feels like " + MathKt.roundToInt(liveWeather.getMain().getFeelsLike() - 273.15d) + "℃";
                // get(0) needs a non-empty weather list. An empty list throws
                // IndexOutOfBoundsException before any view is updated.
                String condition = liveWeather.getWeather().get(0).getMain() + " ("
                        + liveWeather.getWeather().get(0).getDescription() + ")";
                // The icon base URL can be overridden through the "openweathermap.icons.url"
                // system property. The first weather entry's icon code and ".png" are appended to
                // it.
                String iconUrl = System.getProperty("openweathermap.icons.url", "https://openweathermap.org/img/wn/") + liveWeather.getWeather().get(0).getIcon() + ".png";
                // Wind speed and direction are shown as received, with no unit conversion.
                String wind = liveWeather.getWind().getSpeed() + " mps " + liveWeather.getWind().getDeg() + "°";
                // Pressure and humidity are shown as received, with only a unit suffix added.
                String pressure = liveWeather.getMain().getPressure() + " hpa";
                String humidity = liveWeather.getMain().getHumidity() + "%";
                // The activity is cast once here, and the same instance is used for every binding
                // read and for Glide below.
                LiveWeatherActivity liveWeatherActivity = (LiveWeatherActivity) this.activity;
                // binding is read again before each use. A null binding is reported
                // through Intrinsics.throwUninitializedPropertyAccessException.
                ActivityLiveWeatherBinding binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding.loading;
                // This check throws if the loading view is missing from the layout. That happens
                // before any text is written.
                Intrinsics.checkNotNullExpressionValue(view, "loading");
                // View.GONE, so the loading view also gives up its layout space.
                view.setVisibility(View.GONE);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The location text comes from the constructor, not from the weather data.
                binding.locationText.setText((String) this.location);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.conditionText.setText(condition);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The converted values fill the views in a fixed order. If the binding is missing
                // partway through, the views already set keep their new text.
                binding.tempText.setText(temp);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.minTempText.setText(minTemp);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.maxTempText.setText(maxTemp);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.feelsLikeText.setText(feelsLike);
                // The request is bound to the activity's lifecycle through Glide.with, so Glide
                // stops it when the activity is destroyed. It starts only when into() is called
                // below.
                RequestBuilder<Drawable> request = Glide.with(liveWeatherActivity).load(iconUrl);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The icon goes into iconImage, replacing any earlier image when the load
                // completes.
                request.into(binding.iconImage);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.windText.setText(wind);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.pressureText.setText(pressure);
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.humidityText.setText(humidity);
                // The banner ad is requested only on the success path, after every text
                // field has been filled.
                AdManager adsManager = AdConfigProvider.getAdManager();
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout bannerContainer = binding.adaptiveBannerAdContainer;
                Intrinsics.checkNotNullExpressionValue(bannerContainer, "adaptiveBannerAdContainer");
                // The banner is loaded into the adaptive banner container with the live weather
                // unit id. The bottom ads container is passed alongside it.
                String bannerId = AdUnitIds.liveWeatherBanner;
                binding = liveWeatherActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout bottomContainer = binding.bottomAdsContainer;
                Intrinsics.checkNotNullExpressionValue(bottomContainer, "bottomAdsContainer");
                // The activity is passed in two argument positions. Neither container is made
                // visible here, so their visibility is left to the ad manager.
                adsManager.loadAdaptiveBanner(liveWeatherActivity, liveWeatherActivity, bannerContainer, bannerId, bottomContainer);
            }
        } else if (resource instanceof Resource.Error) {
            // The error path hides the loading view and both ad containers, shows the
            // error text and the unknown-location label, and logs the resource message.
            LiveWeatherActivity liveWeatherActivity = (LiveWeatherActivity) this.activity;
            // The error path reads the binding through the same null checks. It runs even after an
            // earlier success, and then replaces that success's condition and location text.
            ActivityLiveWeatherBinding binding = liveWeatherActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View loadingView = binding.loading;
            Intrinsics.checkNotNullExpressionValue(loadingView, "loading");
            loadingView.setVisibility(View.GONE);
            binding = liveWeatherActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View adsView = binding.adsContainer;
            Intrinsics.checkNotNullExpressionValue(adsView, "adsContainer");
            // Both ad containers are hidden, which differs from the containers the success path
            // uses.
            adsView.setVisibility(View.GONE);
            binding = liveWeatherActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View bottomAdsView = binding.bottomAdsContainer;
            Intrinsics.checkNotNullExpressionValue(bottomAdsView, "bottomAdsContainer");
            bottomAdsView.setVisibility(View.GONE);
            binding = liveWeatherActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The error label replaces the condition text. The temperature, wind, pressure and
            // humidity views keep whatever they showed before.
            binding.conditionText.setText(liveWeatherActivity.getString(R.string.error_occurred));
            binding = liveWeatherActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.locationText.setText(liveWeatherActivity.getString(R.string.unknown_location));
            // The toast reuses the unknown-location string, with "error" as its second argument.
            String string = liveWeatherActivity.getString(R.string.unknown_location);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastsKt.showToast(liveWeatherActivity, string, "error");
            // The message is logged at debug level under the tag "error". A null message is logged
            // as "error: null".
            Log.d("error", "error: " + resource.message);
        } else if (resource instanceof Resource.Loading) {
            // Only the activity is needed here. The location field is not read on this path.
            LiveWeatherActivity liveWeatherActivity = (LiveWeatherActivity) this.activity;
            // The loading state only shows a short toast and
            // leaves the views unchanged.
            Toast.makeText(liveWeatherActivity, "loading", Toast.LENGTH_SHORT).show();
        }
        // Each branch falls through to this return.
        return unit;
    }
}
