/*
 * Runs a timed splash screen that leads to DrawerActivity. In onCreate it initializes the ad SDK
 * and starts loading an interstitial ad. After one second it attaches and loads two banner ads. An
 * eight-second progress bar animation and a percentage counter run in parallel. At six seconds a
 * non-cancelable agreement dialog appears. Accepting it shows the interstitial if it has loaded,
 * and dismissing that ad opens the drawer screen. If the ad has not loaded, the drawer screen
 * opens after a two-second delay instead.
 */
package com.sellerel.android.webcamapplication;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;
import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    /**
     * Percentage shown after the text. The timer thread increments it, and posted main-thread
     * runnables read it when they run, so a label can show a later value than the one current at
     * posting.
     */
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // The SDK is initialized before any ad view or interstitial is created or loaded.
        AudienceNetworkAds.initialize(this);

        AdView rectangleAdView = new AdView(this, "YOUR_RECTANGLE_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        AdView bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
        LinearLayout bottomAdContainer = findViewById(R.id.banner_container_bottom);

        final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Only dismissal is handled. After a two-second pause the drawer screen is opened, and
        // finish() removes the splash from the back stack.
        AbstractAdListener interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
                    startActivity(intent);
                    finish();
                }, 2000L);
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // The banner views are added and loaded one second after onCreate rather than immediately.
        new Handler().postDelayed(()->{

          bannerAdContainer.addView(bannerAdView);
          bottomAdContainer.addView(rectangleAdView);
          rectangleAdView.loadAd();
          bannerAdView.loadAd();

        }, 1000);

        AnimatedProgressBar animatedBar =
                findViewById(R.id.progressbar);

        TextView connecting =
                findViewById(R.id.connecting);

        String connectingText = connecting.getText().toString();

        // The bar runs 0 to 100 over 8000 ms. The text counter takes 100 ticks of 50 ms, so it
        // reaches 100% at about 5 s, while the bar is still near 62.
        ValueAnimator animator = ValueAnimator.ofInt(0,100);
        animator.setDuration(8000);
        animator.addUpdateListener(animation -> animatedBar
                .setProgress((int) animation
                        .getAnimatedValue(),false));
        animator.start();

        Timer myTimer = new Timer();
        // The TimerTask runs on the timer's own thread, so the label update is posted to the main
        // looper. After the 100th increment, the next tick cancels the timer.
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (progress < 100) {

                    progress++;

                    new Handler(Looper.getMainLooper()).post(() -> {

                        // connectingText is captured once, so each update replaces the suffix
                        // instead of appending to it. For example, progress 42 yields the original
                        // text followed by " 42%".
                        connecting.setText(connectingText
                                .concat(" ")
                                .concat(String.valueOf(progress)
                                        .concat("%")));

                    });
                }else{
                    myTimer.cancel();
                }
            }

        }, 0, 50);

        // At six seconds, the user agreement dialog is built. Because it cannot be cancelled,
        // tapping the agree text is the only way forward.
        new Handler().postDelayed(() -> {

            final AlertDialog alertDialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            alertDialog = builder.create();

            View dialogView =
                    getLayoutInflater().inflate(R.layout.user_agreement, null, false);

            TextView policy = dialogView.findViewById(R.id.privacy_policy);
            TextView acceptText = dialogView.findViewById(R.id.agree);

            alertDialog.setView(dialogView);
            alertDialog.setCancelable(false);

            // Opens the policy page in BrowserActivity and leaves the dialog showing underneath.
            policy.setOnClickListener(v->{
                Intent intent = new Intent(SplashActivity.this, BrowserActivity.class);
                intent.putExtra("privacy_policy_url",
                        "https://privacy.example");
                startActivity(intent);
            });

            acceptText.setOnClickListener(v->{
                alertDialog.dismiss();
                // If the ad is shown, navigation happens later in its dismissal listener.
                // Otherwise the same delayed navigation runs directly.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
                        startActivity(intent);
                        finish();
                    }, 2000L);
                }

            });

            runOnUiThread(() -> {
                // Skips showing the dialog when the activity is already finishing, so it is never
                // attached to a window that is going away.
                if (!isFinishing()) {
                    alertDialog.show();
                }
            });

        }, 6000);
    }
}
