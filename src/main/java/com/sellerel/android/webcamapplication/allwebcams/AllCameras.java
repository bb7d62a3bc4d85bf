package com.sellerel.android.webcamapplication.allwebcams;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.webcams.GetWebCams;

/**
 * Lists the live webcams of one category, continent or country, given in the extra of that name,
 * pages on scroll and filters the list from its search field.
 */
public class AllCameras extends AppCompatActivity {

    FilterCams filterCams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_all_cameras);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView cameras = findViewById(R.id.cameras);
        RelativeLayout load = findViewById(R.id.load);
        TextView progress = findViewById(R.id.progress);
        TextView searching = findViewById(R.id.searching);
        TextView no_content = findViewById(R.id.no_content);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        NativeAdLayout nativeAdLayoutBottom = findViewById(R.id.native_ad_container_bottom);
        NativeAdView nativeAdView = findViewById(R.id.ad_view);
        LinearLayout unifiedLayout = findViewById(R.id.ad_unified_layout);
        FrameLayout adaptiveFrame = findViewById(R.id.adaptive_banner_container);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID);
        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID, AdSize.BANNER_HEIGHT_50);
        AdView adMobAdView = new AdView(this);

        GetWebCams getWebCams = new GetWebCams(this, this, cameras, load, progress, searching, true);
        getWebCams.setNoContent(no_content, nativeAdLayout, nativeAdView, nativeBannerAd, nativeAdLayoutBottom,
                unifiedLayout, fbAdView, adMobAdView, adaptiveFrame);

        // Exactly one of the three extras is sent by the row that opened this screen.
        String category = getIntent().getStringExtra("category");
        String continent = getIntent().getStringExtra("continent");
        String country = getIntent().getStringExtra("country");
        if (category != null) {
            getWebCams.getCategoryWebCams(category);
        } else if (continent != null) {
            getWebCams.getContinentWebCams(continent);
        } else if (country != null) {
            getWebCams.getCountryWebCams(country);
        }

        EditText search = findViewById(R.id.search_bar);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filterCams is set once the first page has arrived.
                if (filterCams != null) {
                    filterCams.onFilterCams(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setFilterCams(FilterCams filterCams) {
        this.filterCams = filterCams;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public interface FilterCams {
        void onFilterCams(String inText);
    }
}
