package com.sellerel.android.webcamapplication.allwebcams;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.NetworkAvailability;
import com.sellerel.android.webcamapplication.webcams.GetWebCams;

/**
 * Lists the webcams of one category, continent or country, whichever extra the list adapters
 * sent, and pages on scroll. The search field filters the shown list through FilterCams.
 */
public class AllCameras extends AppCompatActivity {

    /**
     * Set by GetWebCams once the first page is shown; null until then, so earlier text filters
     * nothing.
     */
    private FilterCams filterCams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_cameras);

        RecyclerView cameras = findViewById(R.id.cameras);
        RelativeLayout load = findViewById(R.id.load);
        TextView progress = findViewById(R.id.progress);
        TextView searching = findViewById(R.id.searching);
        TextView noContent = findViewById(R.id.no_content);
        EditText searchCams = findViewById(R.id.search_cams);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        NativeAdLayout nativeAdLayoutBottom = findViewById(R.id.native_ad_container_bottom);
        LinearLayout unifiedLayout = findViewById(R.id.ad_unified_layout);
        NativeAdView nativeAdView = findViewById(R.id.ad_view);
        FrameLayout adaptiveBannerContainer = findViewById(R.id.adaptive_banner_container);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID);

        String category = getIntent().getStringExtra("category");
        String continent = getIntent().getStringExtra("continent");
        String country = getIntent().getStringExtra("country");

        if (NetworkAvailability.isNetworkAvailable(this)) {
            GetWebCams getWebCams = new GetWebCams(this, this, cameras, load, progress, searching, true);
            // The empty view and the ad slots must be known before the first answer arrives.
            // GetWebCams only keeps the two banner ad views, so none are made here.
            getWebCams.setNoContent(noContent, nativeAdLayout, nativeAdView, nativeBannerAd, nativeAdLayoutBottom,
                    unifiedLayout, null, null, adaptiveBannerContainer);
            if (category != null) {
                getWebCams.getCategoryWebCams(category);
            } else if (continent != null) {
                getWebCams.getContinentWebCams(continent);
            } else if (country != null) {
                getWebCams.getCountryWebCams(country);
            }
        } else {
            new Handler().postDelayed(() -> searching.setText("No Internet Connection! Please Connect to the Internet and Try Again. Thanks!"), 3000);
        }

        searchCams.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (filterCams != null) {
                    filterCams.onFilterCams(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * GetWebCams registers here to receive the search text.
     */
    public void setFilterCams(FilterCams filterCams) {
        this.filterCams = filterCams;
    }

    /**
     * Implemented by the list that filters by the search field's text.
     */
    public interface FilterCams {
        void onFilterCams(String text);
    }
}
