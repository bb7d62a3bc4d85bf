/*
 * Loads pages of webcams from the Windy API through Retrofit into a RecyclerView, with native ad
 * slots mixed in. Each of the four request methods (all, country, category, continent) records its
 * mode in cams and asks for the page at offset. A successful callback hands the list to
 * onWebcamsLoaded, which appends it to recyclerViewItems, inserts ad layouts ITEMS_PER_AD apart
 * and creates or notifies the adapter. When the last row shows, the scroll listener repeats the
 * recorded mode with offset raised by 50, and pageFailed undoes that step on failure. Ads load one
 * at a time, and each success starts the next.
 */
package com.sellerel.android.webcamapplication.webcams;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;
import com.sellerel.android.webcamapplication.allwebcams.AllCameras;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetWebCams implements DrawerActivity.FragmentCommunicator,
        ShowNativeAd.NativeAdLoadListener, AllCameras.FilterCams {

    private static final String WEBCAMS_BASE_URL = System.getProperty("webcams.v2.url", "https://api.windy.com/api/");
    private static final String WINDY_API_KEY = "YOUR_WINDY_API_KEY";

    private final AppCompatActivity activity;
    private final Context context;
    private final RecyclerView webCamsRV;
    private final RelativeLayout load;
    private final TextView progress;
    private final TextView searching;
    private final boolean isLocationCams;

    /**
     * True until the first scroll-triggered page; onWebcamsLoaded uses it to choose between
     * creating the adapter and reporting an insertion.
     */
    private boolean isFirstTime;
    private WebCamsAdapter webCamsAdapter;
    /**
     * Holds Webcam objects and ad layouts together. The adapter receives this same list, so
     * additions here appear once they are notified.
     */
    private final List<Object> recyclerViewItems;
    private final RecyclerView.LayoutManager layoutManager;
    private final ShowNativeAd showNativeAd;

    private TextView no_content;
    private NativeAdLayout nativeAdLayout, nativeAdLayoutBottom;
    private LinearLayout unifiedLayout;

    private NativeAdView nativeAdView;
    private NativeBannerAd nativeBannerAd;
    private com.facebook.ads.AdView fbBannerAd;
    private AdView adaptiveAd;
    private FrameLayout fl_adaptive_banner_ad;

    /**
     * The last mode requested, read by the scroll listener to fetch the next page of the same
     * query.
     */
    private String cams = "AllCams";
    private static final int ITEMS_PER_AD = 3;

    /**
     * Set when a scroll starts a page and cleared in onWebcamsLoaded or pageFailed, so only one
     * page is requested at a time.
     */
    private boolean isLoading;
    private String continent, country, category;
    /**
     * The next list position for an ad placeholder. It starts at 2 and keeps counting across
     * pages, so ads stay ITEMS_PER_AD apart over page boundaries.
     */
    private int index = 2;
    /**
     * The position of the ad slot being loaded. It is set to index when a page starts, then
     * advanced by ITEMS_PER_AD after each loaded ad.
     */
    private int loadingIndex = 2;
    /**
     * The last list position already reported to the adapter; the next page's insertion starts one
     * past it.
     */
    private int lastIndex = 0;
    /**
     * The paging offset, sent as a string: 0 for the first page and 50 more for each scroll.
     */
    private int offset = 0;

    public GetWebCams(@NonNull AppCompatActivity appCompatActivity, Context context, RecyclerView webCamsRV,
                      RelativeLayout loadingMore, TextView progress, TextView searching, boolean isLocationCams){
        this.activity = appCompatActivity;
        this.context = context;
        this.webCamsRV = webCamsRV;
        this.load = loadingMore;
        this.progress = progress;
        this.searching = searching;
        this.isLocationCams = isLocationCams;
        recyclerViewItems = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        isFirstTime = true;

        showNativeAd = new ShowNativeAd(context);
        showNativeAd.setNativeAdLoadListener(this);

        // When the last adapter position becomes visible, the listener starts the next page. The
        // RuntimeException catch absorbs errors such as a scroll before the first page has created
        // the adapter.
        webCamsRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                try{
                    if(!isLoading){
                        int lastVisibleItem = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();

                        if(lastVisibleItem == webCamsAdapter.getItemCount() - 1){
                            isLoading = true;
                            isFirstTime = false;
                            // Raised before the request so the request is sent with the new
                            // offset; pageFailed lowers it again if the page fails.
                            offset += 50;
                            // The next page's first ad placeholder will be inserted at index, so
                            // ad loading for that page starts there.
                            loadingIndex = index;
                            loadingMore.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.VISIBLE);
                            int value;
                            // "AllCams" maps to 1 and any name not listed to -1; both fall to
                            // the default branch.
                            switch (cams) {
                                case "Country" :
                                    value = 3;
                                    break;
                                case "Category" :
                                    value = 2;
                                    break;
                                case "Continent" :
                                    value = 4;
                                    break;
                                case "AllCams" :
                                    value = 1;
                                    break;
                                default:
                                    value = -1;
                                    break;
                            }

                            // The country, category and continent branches reuse the code stored
                            // by the last request of that mode.
                            switch (value) {
                                case 3 : //country
                                    if (country != null) {
                                        getCountryWebCams(country);
                                        break;
                                    } else {
                                        break;
                                    }
                                case 2 : //category
                                    if (category != null) {
                                        getCategoryWebCams(category);
                                        break;
                                    } else {
                                        break;
                                    }
                                case 4 : //continent
                                    if (continent != null) {
                                        getContinentWebCams(continent);
                                        break;
                                    } else {
                                        break;
                                    }
                                default ://all cams
                                    getAllWebCams();
                                    break;
                            }

                        }
                    }
                } catch (RuntimeException e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds a fresh OkHttp client with 30-second read and connect timeouts, and a Retrofit
     * instance, on each call; Gson turns the JSON body into Cams. Retrofit requires the base URL,
     * which a system property can override, to end with "/".
     */
    private WebCamsClient createWebCamsClient(){
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WEBCAMS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit.create(WebCamsClient.class);
    }

    public void getAllWebCams(){
        cams = "AllCams";
        Call<Cams> call = createWebCamsClient()
                .getWebCams(String.valueOf(offset), "en",
                        "webcams:image,location,webcams,player,statistics",
                        WINDY_API_KEY);
        // Retrofit runs the request in the background and delivers these callbacks on the Android
        // main thread, which is why they touch views and show toasts directly.
        call.enqueue(new Callback<Cams>() {
            @Override
            public void onResponse(@NonNull Call<Cams> call, @NonNull Response<Cams> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so null is treated
                // like a network failure. Unlike the other modes, this one shows a toast and
                // resets the loading state but shows no empty view.
                if(response.body() != null){
                    onWebcamsLoaded(response.body().getResult().getWebcams());
                } else {
                    Toast.makeText(context, "Failed to get WebCams!", Toast.LENGTH_SHORT).show();
                    pageFailed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Cams> call, @NonNull Throwable t) {
                Toast.makeText(context, "Failed to get WebCams!", Toast.LENGTH_SHORT).show();
                pageFailed();
            }
        });
    }

    public void getCountryWebCams(String countryCode){
        cams = "Country";
        // Stored so that a later scroll can request the next page for the same country.
        this.country = countryCode;
        Call<Cams> call = createWebCamsClient()
                .getCountryWebCams(countryCode, String.valueOf(offset),
                        WINDY_API_KEY, "en",
                        "webcams:image,location,webcams,player,statistics");
        call.enqueue(new Callback<Cams>() {
            @Override
            public void onResponse(@NonNull Call<Cams> call, @NonNull Response<Cams> response) {
                if(response.body() != null){
                    onWebcamsLoaded(response.body().getResult().getWebcams());
                } else {
                    handleNoContent();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Cams> call, @NonNull Throwable t) {
                Toast.makeText(context, "Failed to get WebCams!", Toast.LENGTH_SHORT).show();
                handleNoContent();
            }
        });
    }

    public void getCategoryWebCams(String category){
        cams = "Category";
        this.category = category;
        Call<Cams> call = createWebCamsClient()
                .getCategoryWebCams(category, String.valueOf(offset),
                        WINDY_API_KEY, "en",
                        "webcams:image,location,webcams,player,statistics");
        call.enqueue(new Callback<Cams>() {
            @Override
            public void onResponse(@NonNull Call<Cams> call, @NonNull Response<Cams> response) {
                if(response.body() != null){
                    onWebcamsLoaded(response.body().getResult().getWebcams());
                } else {
                    handleNoContent();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Cams> call, @NonNull Throwable t) {
                Toast.makeText(context, "Failed to get WebCams!", Toast.LENGTH_SHORT).show();
                handleNoContent();
            }
        });
    }

    public void getContinentWebCams(String continentCode){
        WebCamsClient webCamsClient = createWebCamsClient();
        cams = "Continent";
        this.continent = continentCode;
        Call<Cams> call = webCamsClient
                .getContinentWebCams(continentCode, String.valueOf(offset),
                        WINDY_API_KEY, "en",
                        "webcams:image,location,webcams,player,statistics");
        call.enqueue(new Callback<Cams>() {
            @Override
            public void onResponse(@NonNull Call<Cams> call, @NonNull Response<Cams> response) {
                if(response.body() != null){
                    onWebcamsLoaded(response.body().getResult().getWebcams());
                } else {
                    handleNoContent();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Cams> call, @NonNull Throwable t) {
                Toast.makeText(context, "Failed to get WebCams!", Toast.LENGTH_SHORT).show();
                handleNoContent();
            }
        });
    }

    /**
     * Appends the page first and then inserts ad placeholders, so the placeholders are spread over
     * the new webcams too. Ad loading then starts at loadingIndex, which is 2 for the first page.
     */
    private void onWebcamsLoaded(List<Webcam> webcamList){
        if(webcamList != null){
            recyclerViewItems.addAll(webcamList);

            if(Constants.ADS_SHOW_ADS && (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK)){
                addFbNativeAds();
                loadFbNativeAds();
            }
            
            // Registers this object to receive search text. Only a DrawerActivity host passes
            // search text on; when isLocationCams is true the host is an AllCameras.
            if(!isLocationCams){
                if(activity instanceof DrawerActivity)
                    ((DrawerActivity)activity).setFragmentCommunicator(this);
            } else {
                ((AllCameras)activity).setFilterCams(this);
            }

            if(isFirstTime){
                webCamsAdapter = new WebCamsAdapter(context, recyclerViewItems);
                webCamsRV.setLayoutManager(layoutManager);
                webCamsRV.setAdapter(webCamsAdapter);
            } else {
                // lastIndex holds the last position of the data that was already shown; the
                // page's webcams and its ad placeholders follow it.
                webCamsAdapter.notifyItemRangeInserted(lastIndex + 1, recyclerViewItems.size() - lastIndex - 1);
            }

            isLoading = false;
            // Recorded after the insertion so the next page's range starts right after this page's
            // last item, ad placeholders included.
            lastIndex = recyclerViewItems.size() - 1;

            load.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            searching.setVisibility(View.GONE);

            // Only an empty first result shows the empty view; an empty later page leaves the list
            // as it is.
            if(webcamList.isEmpty() && recyclerViewItems.isEmpty()) {
                handleNoContent();
            }

        } else {
            // A null webcams list in the result is handled like an empty response, plus a toast.
            handleNoContent();
            Toast.makeText(context, "WebCams Null!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the empty-state view and the ad views that handleNoContent shows. Until this is
     * called, handleNoContent only resets the loading state.
     */
    public void setNoContent(TextView textView, NativeAdLayout nativeAdLayoutTop, NativeAdView nativeAdView,
                             NativeBannerAd nativeBannerAd, NativeAdLayout fbNativeBannerAdLayout,
                             LinearLayout unifiedNativeAdLayout, com.facebook.ads.AdView fbBannerAd,
                             AdView adMobAdaptiveAd, FrameLayout adaptiveAdFrameLayout){
        this.no_content = textView;
        this.nativeAdLayout = nativeAdLayoutTop;
        this.unifiedLayout = unifiedNativeAdLayout;
        this.nativeAdView = nativeAdView;
        this.nativeBannerAd = nativeBannerAd;
        this.nativeAdLayoutBottom = fbNativeBannerAdLayout;
        this.fbBannerAd = fbBannerAd;
        this.adaptiveAd = adMobAdaptiveAd;
        this.fl_adaptive_banner_ad = adaptiveAdFrameLayout;
    }

    private void handleNoContent(){
        // Called first so the loading views and the offset are reset even when there is no empty
        // view to show.
        pageFailed();
        // The all-webcams tab never calls setNoContent, so it has no empty view or ad slots.
        if(no_content == null){
            return;
        }
        no_content.setVisibility(View.VISIBLE);
        if(Constants.ADS_SHOW_ADS && (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB || Constants.ADS_ADMOB_ELSE_FACEBOOK)){
            showNativeAd.loadFbNativeAd(nativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, 0);
            showNativeAd.loadFbNativeBannerAd(nativeBannerAd, nativeAdLayoutBottom);
        }
    }

    /**
     * A scroll-triggered page that failed is asked for again on the next scroll, and the loading
     * views are hidden.
     */
    private void pageFailed(){
        if(isLoading){
            isLoading = false;
            // Only scroll-triggered pages raised the offset, so only they lower it. An offset
            // raised from 50 to 100 by a scroll falls back to 50, and the next scroll asks for 100
            // again.
            offset -= 50;
        }
        load.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    /**
     * Inserts a NativeAdLayout at index and steps by ITEMS_PER_AD while index is inside the list.
     * Each insert grows the list by one, so the gap closes by two per step. With 10 webcams and
     * index 2, ads land at 2, 5, 8 and 11, leaving 14 items and index 14.
     */
    private void addFbNativeAds(){
        if(recyclerViewItems.size() > index) {
            while (index < recyclerViewItems.size()){
                NativeAdLayout fbNativeLayout = new NativeAdLayout(context);
                recyclerViewItems.add(index, fbNativeLayout);
                index = index + ITEMS_PER_AD;
            }
        }
    }

    /**
     * Unlike addFbNativeAds, set replaces the item at each slot instead of inserting. The list
     * size stays the same, and the item at that position becomes the layout.
     */
    private void addAdMobNativeAds(){
        if(recyclerViewItems.size() > index){
            while (index < recyclerViewItems.size()){
                LinearLayout linearLayout = new LinearLayout(context);
                recyclerViewItems.set(index, linearLayout);
                index = index + ITEMS_PER_AD;
            }
        }
    }

    private void loadFbNativeAds(){
        loadFbNativeAds(loadingIndex);
    }

    /**
     * Loads one ad only; the next slot is loaded from onFbNativeAdLoaded. It returns without
     * loading when the position is past the end or holds no NativeAdLayout, which ends the chain.
     */
    private void loadFbNativeAds(int index){
        if(index >= recyclerViewItems.size()){
            return;
        }

        Object item = recyclerViewItems.get(index);
        if(!(item instanceof NativeAdLayout)){
            return;
        }

        NativeAdLayout fbNativeAdLayout = (NativeAdLayout)item;
        showNativeAd.loadFbNativeAd(fbNativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, index);
        Log.d("NativeAd", "Native Ads Loaded, index: "+index);

    }

    private void loadAdMobNativeAds(int index){
        if(index >= recyclerViewItems.size()){
            return;
        }

        Object item = recyclerViewItems.get(index);
        if(!(item instanceof LinearLayout)){
            return;
        }

        LinearLayout linearLayout = (LinearLayout)item;
        showNativeAd.showAdMobNativeAd(linearLayout, index);

    }

    /**
     * Each loaded ad moves loadingIndex ITEMS_PER_AD further on, so a page's ads load one after
     * another. The failure callbacks do nothing, so a failed ad stops the chain until the next
     * page restarts it.
     */
    @Override
    public void onFbNativeAdLoaded() {
        loadingIndex = loadingIndex + ITEMS_PER_AD;
        loadFbNativeAds(loadingIndex);
    }

    @Override
    public void onAdMobNativeAdLoaded() {
        loadingIndex = loadingIndex + ITEMS_PER_AD;
        loadAdMobNativeAds(loadingIndex);
    }

    @Override
    public void onAdMobNativeAdFailedToLoad(int index) {
        //do nothing on failure
    }

    @Override
    public void onFbNativeAdFailedToLoad(int index) {
        //do nothing on failure
    }

    /**
     * Registered in onWebcamsLoaded before the adapter is set in the same call, so the
     * adapter exists by the time this runs.
     */
    @Override
    public void passDataToFragment(@NonNull String inText) {
        webCamsAdapter.getFilter().filter(inText);
    }

    /**
     * Applies the same filtering as passDataToFragment, for the AllCameras host registered in
     * onWebcamsLoaded.
     */
    @Override
    public void onFilterCams(String inText) {
        webCamsAdapter.getFilter().filter(inText);
    }
}
