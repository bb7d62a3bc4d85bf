/*
 * Runs the launch screen. It first checks which package installed the app, and if that is not one
 * of the accepted installers it shows a blocking dialog and goes no further. Otherwise it starts a
 * remote config fetch that overwrites static ad settings in Constants, loads ads at 2000 and 2500
 * ms, and animates a progress bar and percentage label. At 8000 ms it shows a user agreement
 * dialog. Tapping agree picks an interstitial strategy from the Constants mode flags, and the load
 * methods pass loaded ads to the show methods through the mAdMobInterstitial and mFbInterstitial
 * fields.
 */
package com.sellerel.android.webcamapplication.activities;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    /**
     * Percentage shown in the connecting label, raised by one on each timer tick until it reaches
     * 100.
     */
    private int progress = 0;
    /**
     * Empty until a successful remote config fetch stores the "admob_app_id" value here.
     */
    private String admobAppID = "";
    /**
     * Set only by a successful AdMob load and cleared on failure, so the show methods treat null
     * as no AdMob ad available.
     */
    private InterstitialAd mAdMobInterstitial;
    /**
     * Created in the 2000 ms post whatever the ad mode is, so it is already assigned when the
     * agreement dialog appears at 8000 ms and any interstitial method can dereference it.
     */
    private com.facebook.ads.InterstitialAd mFbInterstitial;
    /**
     * Created in the 2500 ms post and handed to ShowNativeAd, which fills the native banner
     * container.
     */
    private NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A light status bar (dark icons) needs API 23 or later; the window is then made
        // fullscreen before the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // When the installer is not accepted, this dialog replaces the whole splash flow: no
        // config fetch, no ads and no navigation happen on this branch.
        if (!verifyInstallerId()) {
            final Dialog dialog3 = new Dialog(SplashActivity.this);
            dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog3.setContentView(R.layout.appcheckerrdialog);
            // Not cancelable, so back or an outside tap cannot dismiss it; the user can only close
            // the app or open the store.
            dialog3.setCancelable(false);
            Button accept = dialog3.findViewById(R.id.accept);
            ImageView close = dialog3.findViewById(R.id.close);
            // finishAffinity closes this activity and every activity below it in the same task, so
            // the app exits.
            close.setOnClickListener(v1 -> finishAffinity());
            accept.setOnClickListener(v12 -> {
                try {
                    // Opens the store listing for this package; if no activity can handle the view
                    // intent, the catch shows a toast instead of crashing.
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sellerel.android.webcamapplication"));
                    startActivity(intent2);
                } catch (ActivityNotFoundException ignored) {
                    Toast.makeText(SplashActivity.this, "No Browser Found!", Toast.LENGTH_SHORT).show();
                }
            });
            if (dialog3.getWindow() != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen
                // width and wraps its content height.
                dialog3.getWindow().setLayout(-1, -2);
            }
            dialog3.show();


        } else {

            // Firebase must be initialized before firebaseRemoteConfig calls
            // FirebaseRemoteConfig.getInstance.
            FirebaseApp.initializeApp(this);
            firebaseRemoteConfig();

            ShowNativeAd nativeAds = new ShowNativeAd(SplashActivity.this);
            NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
            FrameLayout adaptiveBannerContainer = findViewById(R.id.adaptive_banner_container);
            TextView loadingAdTxt = findViewById(R.id.loadingAdTxt);
            // The banner view is built and sized now but only loaded in the 2500 ms post below.
            com.google.android.gms.ads.AdView admobAdaptiveAdView = new com.google.android.gms.ads.AdView(this);
            admobAdaptiveAdView.setAdSize(inlineAdaptiveAdSize());
            // The unit ID is read while onCreate is still running. The fetch completion listener
            // is delivered on this same main thread, so it cannot have run yet and this is the
            // value Constants held beforehand.
            admobAdaptiveAdView.setAdUnitId(Constants.ADMOB_SPLASH_ADAPTIVE_BANNER_ID);
            adaptiveBannerContainer.addView(admobAdaptiveAdView);


            TextView connecting = findViewById(R.id.connecting);
            AnimatedProgressBar progressBar = findViewById(R.id.progressbar);
            // The label text is captured once so each update rebuilds it from the original, e.g.
            // the original text plus " 42%", instead of appending onto the previous percentage.
            String connectingText = connecting.getText().toString();


            // At 2000 ms, only the first true mode flag, checked in this fixed order, chooses the
            // interstitial loader. The flags are read when the post runs, so they hold remote
            // values only if the fetch finished by then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mFbInterstitial = new com.facebook.ads.InterstitialAd(SplashActivity.this, Constants.FACEBOOK_SPLASH_INTERSTITIAL_AD_ID);
                if (Constants.ADS_SHOW_ADS) {
                    if (Constants.ADS_ADMOB_ONLY) {
                        // The boolean argument says whether a load failure should try the other
                        // network once.
                        loadAdMobInterstitial(false);
                    } else if (Constants.ADS_FACEBOOK_ONLY) {
                        loadFacebookInterstitial(false);
                    } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                        loadAdMobInterstitial(true);
                    } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                        loadFacebookInterstitial(true);
                    }
                }
            }, 2000);

            // At 2500 ms the splash banner is loaded, chosen by the same mode flags in the same
            // priority order as the interstitial.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                nativeBannerAd = new NativeBannerAd(SplashActivity.this, Constants.FACEBOOK_SPLASH_NATIVE_BANNER_AD_ID);
                if (Constants.ADS_SHOW_ADS) {
                    if (Constants.ADS_ADMOB_ONLY) {
                        nativeAds.loadAdMobAdaptiveBanner(admobAdaptiveAdView, adaptiveBannerContainer, Constants.ADMOB_SPLASH_ADAPTIVE_BANNER_ID);
                    } else if (Constants.ADS_FACEBOOK_ONLY) {
                        nativeAds.loadFbNativeBannerAd(nativeBannerAd, nativeBannerAdContainer);
                    } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                        nativeAds.loadAdMobAdaptiveBannerAd(admobAdaptiveAdView, adaptiveBannerContainer, nativeBannerAd, nativeBannerAdContainer, Constants.ADMOB_SPLASH_ADAPTIVE_BANNER_ID);
                    } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                        nativeAds.loadFbNativeAd(nativeBannerAdContainer, admobAdaptiveAdView, loadingAdTxt, Constants.FACEBOOK_SPLASH_NATIVE_AD_ID);
                    }

                }
            }, 2500);


            // The bar climbs from 0 to 100 over 8000 ms, the same delay after which the agreement
            // dialog appears.
            ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
            progressAnimator.setDuration(8000);
            progressAnimator.addUpdateListener(animation -> progressBar.setProgress((int) animation.getAnimatedValue(), false));
            progressAnimator.start();

            Timer myTimer = new Timer();
            // TimerTask runs on a background thread, so the label update is posted to the main
            // looper. At 100 ticks of 50 ms the label reaches 100% after about 5000 ms, and the
            // tick after that cancels the timer.
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (progress < 100) {
                        progress++;
                        // The posted lambda reads progress when it runs, not when it was posted,
                        // so it shows the latest count.
                        new Handler(Looper.getMainLooper()).post(() -> connecting.setText(connectingText.concat(" ").concat(String.valueOf(progress).concat("%"))));
                    } else {
                        myTimer.cancel();
                    }
                }
            }, 0, 50);

            // At 8000 ms the agreement dialog is built; the interstitial shown after agree depends
            // on the loads started at 2000 ms.
            new Handler().postDelayed(() -> {
                AlertDialog userAgreementDialog = new AlertDialog.Builder(SplashActivity.this).create();
                View userAgreementDialogView = getLayoutInflater().inflate(R.layout.user_agreement, null, false);
                TextView privacy_policy = userAgreementDialogView.findViewById(R.id.privacy_policy);
                TextView agree = userAgreementDialogView.findViewById(R.id.agree);
                NativeAdLayout adContainer = userAgreementDialogView.findViewById(R.id.native_ad_container);
                LinearLayout ad_unified_layout = userAgreementDialogView.findViewById(R.id.ad_unified_layout);
                NativeAdView ad_view = userAgreementDialogView.findViewById(R.id.ad_view);
                TextView dialogLoadingAdTxt = userAgreementDialogView.findViewById(R.id.loadingAdTxt);
                userAgreementDialog.setView(userAgreementDialogView);
                // Not cancelable, so the agree button is the only way forward from here.
                userAgreementDialog.setCancelable(false);

                // Loads a native ad inside the dialog, again picking the first true mode flag.
                if (Constants.ADS_SHOW_ADS) {
                    if (Constants.ADS_ADMOB_ONLY) {
                        nativeAds.showAdMobNativeAd(ad_view, ad_unified_layout, dialogLoadingAdTxt, Constants.ADMOB_SPLASH_NATIVE_AD_ID);
                    } else if (Constants.ADS_FACEBOOK_ONLY) {
                        nativeAds.loadFbNativeAd(adContainer, Constants.FACEBOOK_SPLASH_NATIVE_AD_ID, 0);
                    } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                        nativeAds.showAdMobNativeAd(ad_view, ad_unified_layout, adContainer, Constants.ADMOB_SPLASH_NATIVE_AD_ID, Constants.FACEBOOK_SPLASH_NATIVE_AD_ID);
                    } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                        nativeAds.loadFbNativeAd(adContainer, ad_view, dialogLoadingAdTxt, ad_unified_layout, Constants.FACEBOOK_SPLASH_NATIVE_AD_ID, Constants.ADMOB_SPLASH_NATIVE_AD_ID);
                    }
                }

                privacy_policy.setOnClickListener(v -> {
                    Intent intent = new Intent(SplashActivity.this, BrowserActivity.class);
                    // BrowserActivity receives the privacy policy URL under the extra key
                    // "privacy_policy_url".
                    intent.putExtra("privacy_policy_url", "https://privacy.example");
                    startActivity(intent);
                });

                // If ads are off or no mode flag is set, DrawerActivity starts after 2000 ms. Every
                // path to DrawerActivity finishes this activity, so back does not return here.
                agree.setOnClickListener(v -> {
                    // The dialog is dismissed before the interstitial so the ad is not shown
                    // beneath it.
                    userAgreementDialog.dismiss();
                    if (Constants.ADS_SHOW_ADS) {
                        if (Constants.ADS_ADMOB_ONLY) {
                            interstitialAdMobOnly();
                        } else if (Constants.ADS_FACEBOOK_ONLY) {
                            interstitialFacebookOnly();
                        } else if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                            interstitialAdMobElseFacebook();
                        } else if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                            interstitialFacebookElseAdmob();
                        } else {
                            new Handler().postDelayed(() -> { startActivity(new Intent(SplashActivity.this, DrawerActivity.class)); finish(); }, 2000);
                        }
                    } else {
                        new Handler().postDelayed(() -> { startActivity(new Intent(SplashActivity.this, DrawerActivity.class)); finish(); }, 2000);
                    }
                });


                // Skips showing the dialog when the activity is already finishing, for example
                // after the user left during the 8000 ms wait.
                SplashActivity.this.runOnUiThread(() -> {
                    if (!SplashActivity.this.isFinishing()) {
                        userAgreementDialog.show();
                    }
                });
            }, 8000);
        }
    }

    /**
     * Loads the splash AdMob interstitial asynchronously into mAdMobInterstitial. Navigation is
     * not triggered here; the show methods handle it after agree.
     */
    private void loadAdMobInterstitial(boolean nextFacebook) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(SplashActivity.this, Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mAdMobInterstitial = interstitialAd;
                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdMobInterstitial = null;
                // The fallback passes false, so only one hop is tried. For example, in
                // admob-else-facebook mode an AdMob failure tries Facebook once, and a Facebook
                // failure then stops there.
                if (nextFacebook)
                    loadFacebookInterstitial(false);
                Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
            }
        });
    }


    /**
     * The listener built here handles both outcomes. A dismissed Facebook ad waits 2000 ms, then
     * opens DrawerActivity and finishes, which is why the show methods call only show() for
     * Facebook. An error falls back to AdMob once when nextAdMob is true.
     */
    private void loadFacebookInterstitial(boolean nextAdMob) {
        AbstractAdListener interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
                    startActivity(intent);
                    finish();
                }, 2000);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                if (nextAdMob)
                    loadAdMobInterstitial(false);
            }
        };
        // Loading uses mFbInterstitial, which the 2000 ms post assigns just before calling this
        // method.
        mFbInterstitial.loadAd(mFbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }


    private void interstitialAdMobOnly() {
        // Null means the load failed or had not finished yet, and either case takes the 2000 ms
        // fallback below.
        if (mAdMobInterstitial != null) {
            mAdMobInterstitial.show(SplashActivity.this);
            // After a shown ad is dismissed, this callback waits 2000 ms, then opens
            // DrawerActivity and finishes.
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    new Handler().postDelayed(() -> {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, DrawerActivity.class));
                        finish();
                    }, 2000);
                }
            });
        } else {
            // No ad ready, so the app moves on after the same 2000 ms delay used by the other
            // paths.
            new Handler().postDelayed(() -> { startActivity(new Intent(SplashActivity.this, DrawerActivity.class)); finish(); }, 2000);
        }
    }


    private void interstitialFacebookOnly() {
        // isAdLoaded is true only after loadFacebookInterstitial succeeded; dismissal then
        // navigates through that method's listener.
        if (mFbInterstitial.isAdLoaded()) {
            mFbInterstitial.show();
        } else {
            new Handler().postDelayed(() -> { startActivity(new Intent(SplashActivity.this, DrawerActivity.class)); finish(); }, 2000);
        }
    }


    /**
     * Prefers a loaded Facebook ad, then a loaded AdMob ad, and otherwise navigates after 2000 ms.
     */
    private void interstitialFacebookElseAdmob() {
        if (mFbInterstitial.isAdLoaded()) {
            mFbInterstitial.show();
        } else if (mAdMobInterstitial != null) {
            mAdMobInterstitial.show(SplashActivity.this);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    new Handler().postDelayed(() -> {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, DrawerActivity.class));
                        finish();
                    }, 2000);
                }
            });
        } else {
            new Handler().postDelayed(() -> { startActivity(new Intent(SplashActivity.this, DrawerActivity.class)); finish(); }, 2000);
        }

    }


    /**
     * The reverse priority of interstitialFacebookElseAdmob: AdMob first, then Facebook, then the
     * plain 2000 ms delay.
     */
    private void interstitialAdMobElseFacebook() {
        if (mAdMobInterstitial != null) {
            mAdMobInterstitial.show(SplashActivity.this);
            mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    new Handler().postDelayed(() -> {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, DrawerActivity.class));
                        finish();
                    }, 2000);
                }
            });

        } else if (mFbInterstitial.isAdLoaded()) {
            mFbInterstitial.show();
        } else {
            new Handler().postDelayed(() -> { startActivity(new Intent(SplashActivity.this, DrawerActivity.class)); finish(); }, 2000);
        }

    }


    private void firebaseRemoteConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A 60 second minimum fetch interval means a relaunch within a minute reuses cached values
        // instead of fetching again.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from the XML resource supply any key the fetch does not return.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Registering with the activity ties the listener to this activity's lifecycle, and it
        // runs on the main thread.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(SplashActivity.this, task -> {
            if (task.isSuccessful()) {
                admobAppID = FirebaseRemoteConfig.getInstance().getString("admob_app_id");
                try {
                    // If the application has no meta-data, bundleInfo is null and the following
                    // calls throw the NullPointerException caught below.
                    ApplicationInfo info = SplashActivity.this.getPackageManager().getApplicationInfo(SplashActivity.this.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundleInfo = info.metaData;
                    Log.d("appID", "Name Found: " + bundleInfo.getString("com.google.android.gms.ads.APPLICATION_ID"));
                    // The log lines before and after this put show the meta-data value read before
                    // and after the remote ID is written into this bundle.
                    info.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", admobAppID);
                    Log.d("appID", "ReNamed Found: " + bundleInfo.getString("com.google.android.gms.ads.APPLICATION_ID"));
                } catch (PackageManager.NameNotFoundException nnfe) {
                    Log.e("appID", "Failed to load meta-data, NameNotFound: " + nnfe.getMessage());
                } catch (NullPointerException npe) {
                    Log.e("appID", "Failed to load meta-data, NullPointer: " + npe.getMessage());
                }


                // These static flags drive every ad branch in onCreate and the agree listener.
                // Since they are static, the values stay for the rest of the process.
                Constants.ADS_SHOW_ADS = FirebaseRemoteConfig.getInstance().getBoolean("ads_show_ads");
                Constants.ADS_ADMOB_ONLY = FirebaseRemoteConfig.getInstance().getBoolean("ads_only_admob");
                Constants.ADS_FACEBOOK_ONLY = FirebaseRemoteConfig.getInstance().getBoolean("ads_only_facebook");
                Constants.ADS_ADMOB_ELSE_FACEBOOK = FirebaseRemoteConfig.getInstance().getBoolean("ads_admob_else_facebook");
                Constants.ADS_FACEBOOK_ELSE_ADMOB = FirebaseRemoteConfig.getInstance().getBoolean("ads_facebook_else_admob");
                Constants.FACEBOOK_SPLASH_NATIVE_BANNER_AD_ID = FirebaseRemoteConfig.getInstance().getString("facebook_splash_native_banner_ad_id");
                Constants.FACEBOOK_SPLASH_NATIVE_AD_ID = FirebaseRemoteConfig.getInstance().getString("facebook_splash_native_ad_id");
                Constants.FACEBOOK_SPLASH_INTERSTITIAL_AD_ID = FirebaseRemoteConfig.getInstance().getString("facebook_splash_interstitial_ad_id");
                Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID = FirebaseRemoteConfig.getInstance().getString("facebook_main_native_banner_ad_id");
                Constants.FACEBOOK_MAIN_NATIVE_AD_ID = FirebaseRemoteConfig.getInstance().getString("facebook_main_native_ad_id");
                Constants.FACEBOOK_MAIN_INTERSTITIAL_AD_ID = FirebaseRemoteConfig.getInstance().getString("facebook_main_interstitial_ad_id");
                Constants.ADMOB_APP_OPEN_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_app_open_ad_id");
                Constants.ADMOB_SPLASH_ADAPTIVE_BANNER_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_adaptive_banner_id");
                Constants.ADMOB_SPLASH_RECTANGLE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_rectangle_ad_id");
                Constants.ADMOB_SPLASH_NATIVE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_native_ad_id");
                Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_interstitial_ad_id");
                Constants.ADMOB_MAIN_ADAPTIVE_BANNER_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_adaptive_banner_id");
                Constants.ADMOB_MAIN_RECTANGLE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_rectangle_ad_id");
                Constants.ADMOB_MAIN_NATIVE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_native_ad_id");
                Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_interstitial_ad_id");

            } else {
                // On a failed fetch, Constants keeps whatever values it already held and only the
                // exception is logged.
                Log.d("Exception", "Task Exception: " + task.getException());
            }
        });
    }

    /**
     * Converts the window width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, which is truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize inlineAdaptiveAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = 0;

        // API 30 and later read the current window bounds; older versions read the default display
        // metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidthPixels = this.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            adWidthPixels = outMetrics.widthPixels;
        }

        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);

        // The inline adaptive banner is the full window width in dp, with a maximum height of 200
        // dp.
        return com.google.android.gms.ads.AdSize.getInlineAdaptiveBannerAdSize(adWidth, 200);
    }

    /**
     * Returns true only when the recorded installer package is in validInstallers; any other
     * installer, or none, gives false.
     */
    private boolean verifyInstallerId() {
        // Installer package names that make the check pass.
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        List<String> validInstallers_other = new ArrayList<>(Arrays.asList("com.lenovo.anyshare.gps", "com.dewmobile.kuaiya.play"));
        // A list with valid installers package name
        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // The package name of the app that has installed your app
        if(installer != null) {
            // true if your app has been downloaded from Play Store
            if (validInstallers.contains(installer)) {
                return true;
            }
            validInstallers_other.contains(installer);
        }
        // your app has not been downloaded from Play Store
        return false;
    }
}
