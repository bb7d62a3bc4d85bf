/*
 * Shows the tab that lists all webcams. It builds its views, loads a Facebook native banner at the
 * bottom when the ad flags allow it, and, when a network is available, hands the RecyclerView and
 * the loading views to GetWebCams to fetch and show the list. Without a network it only changes
 * the searching text after three seconds.
 */
package com.sellerel.android.webcamapplication.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.NetworkAvailability;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;
import com.sellerel.android.webcamapplication.webcams.GetWebCams;

public class AllWebCamsFragment extends Fragment {

    private RecyclerView all_cams;
    private RelativeLayout load;
    private TextView progress;
    private TextView searching;
    private NativeAdLayout nativeAdLayoutBottom;
    private NativeBannerAd nativeBannerAd;
    private ShowNativeAd showNativeAd;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saved here because the fragment lifecycle calls onAttach before onCreateView, where the
        // ad objects below need it.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_all_cams, container, false);

        all_cams = view.findViewById(R.id.cameras);
        load = view.findViewById(R.id.load);
        progress = view.findViewById(R.id.progress);
        searching = view.findViewById(R.id.searching);
        nativeAdLayoutBottom = view.findViewById(R.id.native_ad_container_bottom);
        // The banner ad object is only created here; it is loaded in onViewCreated once the views
        // exist.
        nativeBannerAd = new NativeBannerAd(context, Constants.FACEBOOK_MAIN_NATIVE_BANNER_AD_ID);
        showNativeAd = new ShowNativeAd(context);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom banner shows under any of the three flags that involve Facebook, and never
        // when ads are off or AdMob is the only network.
        if (Constants.ADS_SHOW_ADS)
            if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK)
                showNativeAd.loadFbNativeBannerAd(nativeBannerAd, nativeAdLayoutBottom);
        try {
            // With no network nothing is fetched and the list stays empty.
            if (NetworkAvailability.isNetworkAvailable(context)) {
                // Either shell hosts this tab; GetWebCams takes it as the AppCompatActivity it is.
                AppCompatActivity activity = (AppCompatActivity) context;
                new GetWebCams(activity, context, all_cams, load, progress, searching, false).getAllWebCams();
            } else {
                // The message replaces the searching text 3000 ms later, posted on the main
                // thread's Handler.
                new Handler().postDelayed(() -> searching.setText("No Internet Connection! Please Connect to the Internet and Try Again. Thanks!"), 3000);
            }
        } catch (Exception ex) {
            // A failed cast or any exception thrown while starting the fetch is only logged; the
            // tab keeps its loading views.
            ex.printStackTrace();
        }
    }
}
