/*
 * Copies remote ad switches and ad unit ids into static fields of Constants when the launch
 * screen's fetch-and-activate task completes. Any code that reads those fields before this
 * callback runs sees whatever Constants held beforehand.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sellerel.android.webcamapplication.utils.Constants;

/**
 * After the launch screen's fetchAndActivate: on success the ad switches and ad ids are read into
 * utils.Constants (the activated values, else the XML defaults), as the older splash screen does;
 * on failure Constants keeps what it holds.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        // Success means the fetch and activation finished. The Boolean result (whether new values
        // were activated) is not checked, so a successful task with nothing new still re-reads and
        // reassigns every field.
        if (!task.isSuccessful()) {
            Log.d("RemoteConfig", "Fetch failed: " + task.getException());
            return;
        }
        // Reads from the default app's instance. Keys that have neither a remote nor a default
        // value give the library's own static fallback.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Constants.ADS_SHOW_ADS = config.getBoolean("ads_show_ads");
        Constants.ADS_ADMOB_ONLY = config.getBoolean("ads_only_admob");
        Constants.ADS_FACEBOOK_ONLY = config.getBoolean("ads_only_facebook");
        Constants.ADS_ADMOB_ELSE_FACEBOOK = config.getBoolean("ads_admob_else_facebook");
        Constants.ADS_FACEBOOK_ELSE_ADMOB = config.getBoolean("ads_facebook_else_admob");
        // Each ad id field is overwritten unconditionally, so a key absent everywhere replaces the
        // previous id with the library fallback.
        Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID = config.getString("facebook_main_native_banner_ad_id");
        Constants.FACEBOOK_MAIN_NATIVE_AD_ID = config.getString("facebook_main_native_ad_id");
        Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID = config.getString("facebook_main_interstitial_ad_id");
        Constants.ADMOB_APP_OPEN_AD_ID = config.getString("admob_app_open_ad_id");
        Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID = config.getString("admob_main_adaptive_banner_id");
        Constants.ADMOB_MAIN_NATIVE_AD_ID = config.getString("admob_main_native_ad_id");
        Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID = config.getString("admob_main_interstitial_ad_id");
        Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID = config.getString("admob_splash_interstitial_ad_id");
    }
}
