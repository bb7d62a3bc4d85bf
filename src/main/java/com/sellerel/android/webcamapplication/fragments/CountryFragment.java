/*
 * Lists fifty countries in a filterable RecyclerView and spaces native ad slots through the list.
 * onViewCreated builds one CountriesCamModel per country from three parallel arrays, inserts empty
 * ad containers every sixth position, then requests an ad for the first slot only. Loads run as a
 * chain: a success callback of the chain's network moves loadingIndex on by ITEMS_PER_AD and loads
 * the next slot. A failure under a fallback flag fills the failed slot from the other network and
 * moves the chain on. Search text from a DrawerActivity host reaches the adapter's filter through
 * passDataToFragment.
 */
package com.sellerel.android.webcamapplication.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.DrawerActivity;
import com.sellerel.android.webcamapplication.countrieswebcams.CountriesCamModel;
import com.sellerel.android.webcamapplication.countrieswebcams.CountriesRecyclerViewAdapter;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

import java.util.ArrayList;
import java.util.List;

public class CountryFragment extends Fragment implements DrawerActivity.FragmentCommunicator, ShowNativeAd.NativeAdLoadListener{

    private Context context;
    private RecyclerView countries;
    private RecyclerView.LayoutManager layoutManager;
    private CountriesRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Index of the ad slot the load chain is working on. It starts at 5, the first slot the add
     * methods insert. A success of the chain's own network moves it forward by ITEMS_PER_AD; the
     * other network's fallback fill of one slot leaves it.
     */
    private int loadingIndex = 5;

    /**
     * Country models and ad container views mixed in one list, hence Object. The adapter is built
     * on this same list, and the ad code finds slots by index and by container type.
     */
    private List<Object> recyclerViewItems;

    /**
     * Ad slots sit six positions apart, which leaves five country rows between consecutive ads.
     */
    private static final int ITEMS_PER_AD = 6;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        // Registers for filter text. requireActivity throws if the fragment is detached. Only a
        // DrawerActivity host passes search text on.
        super.onCreate(savedInstanceState);

        if (requireActivity() instanceof DrawerActivity)
            ((DrawerActivity)requireActivity()).setFragmentCommunicator(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_countries_cams, container, false);

        countries = view.findViewById(R.id.countries);

        recyclerViewItems = new ArrayList<>();
        // A view made again (the fragment back from the back stack) gets a new list, whose
        // first slot is 5 again.
        loadingIndex = 5;

        layoutManager = new LinearLayoutManager(context);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initializes the Facebook Audience Network SDK before any Facebook load below is started.
        AudienceNetworkAds.initialize(context);

        int[] country_flag = new int[]{R.drawable.usa, R.drawable.germany, R.drawable.italy, R.drawable.austria, R.drawable.france, R.drawable.switzerland, R.drawable.finland,
                R.drawable.czech, R.drawable.united_kingdom, R.drawable.norway, R.drawable.canada, R.drawable.sweden, R.drawable.spain, R.drawable.poland, R.drawable.russia, R.drawable.japan,
                R.drawable.croatia, R.drawable.slovenia, R.drawable.australia, R.drawable.iceland, R.drawable.ukraine, R.drawable.new_zealand, R.drawable.netherlands,
                R.drawable.greece, R.drawable.slovakia, R.drawable.hungary, R.drawable.portugal, R.drawable.bulgaria, R.drawable.denmark, R.drawable.romania, R.drawable.belgium, R.drawable.latvia,
                R.drawable.mexico, R.drawable.brazil, R.drawable.chile, R.drawable.thailand, R.drawable.luxembourg, R.drawable.turkey, R.drawable.south_africa, R.drawable.singapore, R.drawable.serbia,
                R.drawable.andorra, R.drawable.ireland, R.drawable.faroes, R.drawable.lithuania, R.drawable.bosnia_herzegovina, R.drawable.estonia, R.drawable.hong_kong, R.drawable.argentina,
                R.drawable.vietnam};

        String[] country_name = new String[]{"USA", "Germany", "Italy", "Austria", "France", "Switzerland", "Finland", "Czechia", "United Kingdom",
                "Norway", "Canada", "Sweden", "Spain", "Poland", "Russia", "Japan", "Croatia", "Slovenia", "Australia", "Iceland", "Ukraine", "New Zealand",
                "Netherlands", "Greece", "Slovakia", "Hungary", "Portugal", "Bulgaria", "Denmark", "Romania", "Belgium", "Latvia", "Mexico", "Brazil", "Chile",
                "Thailand", "Luxembourg", "Turkey", "South Africa", "Singapore", "Serbia", "Andorra", "Ireland", "Faroe Islands", "Republic of Lithuania", "Bosnia and Herzegovina",
                "Estonia", "Hong Kong", "Argentina", "Vietnam"};

        String[] country_code = new String[]{"US", "DE", "IT", "AT", "FR", "CH", "FI", "CZ", "GB", "NO", "CA", "SE", "ES", "PL", "RU", "JP",
                "HR", "SI", "AU", "IS", "UA", "NZ", "NL", "GR", "SK", "HU", "PT", "BG", "DK", "RO", "BE", "LV", "MX", "BR", "CL",
                "TH", "LU", "TR", "ZA", "SG", "RS", "AD", "IE", "FO", "LT", "BA", "EE", "HK", "AR", "VN"};

        // The loop reads exactly 50 entries from each array. If an array were shorter, the catch
        // keeps the rows already added and skips the ad setup, and the adapter is still attached.
        try {
            for (int i = 0; i < 50; i++) {

                CountriesCamModel countriesCamModel = new CountriesCamModel();
                countriesCamModel.setCountry_flag(country_flag[i]);
                countriesCamModel.setCountry_name(country_name[i]);
                countriesCamModel.setCountry_code(country_code[i]);
                recyclerViewItems.add(countriesCamModel);

            }

            if (Constants.ADS_SHOW_ADS) {
                if (Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                    addAdMobNativeAds();
                    // Only the first slot is requested here; later slots are requested one after
                    // another from the callbacks.
                    loadAdMobNativeAds(loadingIndex);
                } else if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                    addFbNativeAds();
                    loadFbNativeAds();
                }
            }

        } catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }

        // Built after the ad slots are inserted, so the positions the callbacks later notify match
        // the list the adapter shows.
        recyclerViewAdapter = new CountriesRecyclerViewAdapter(getActivity(), recyclerViewItems);
        countries.setLayoutManager(layoutManager);
        countries.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void onDestroy() {
        // Releases any Facebook AdView held in the list before the fragment is destroyed.
        for (Object item : recyclerViewItems) {
            if (item instanceof AdView) {
                AdView ad = (AdView) item;
                ad.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * With the 50 rows, inserts go in at 5, 11, 17 and so on up to 53. Each insert grows the size
     * by one, so the bound i < size rises from 50 to 59 and the loop ends at i = 59 with nine
     * slots. A list of five or fewer rows gets no slot, because index 5 must be below the size.
     */
    private void addFbNativeAds() {

        if (recyclerViewItems.size() > 4) {
            for (int i = 5; i < recyclerViewItems.size(); i = i + ITEMS_PER_AD) {
                NativeAdLayout fbNativeAdLayout = new NativeAdLayout(context);
                recyclerViewItems.add(i, fbNativeAdLayout);
            }
        }
    }

    /**
     * Places slots exactly as addFbNativeAds does, but with plain LinearLayout containers that
     * loadAdMobNativeAds later recognizes by type.
     */
    private void addAdMobNativeAds() {

        if (recyclerViewItems.size() > 4) {
            for (int i = 5; i < recyclerViewItems.size(); i = i + ITEMS_PER_AD) {
                LinearLayout adMob = new LinearLayout(context);
                recyclerViewItems.add(i, adMob);
            }
        }
    }

    @Override
    public void onFbNativeAdLoaded() {

        // With the AdMob chain running, a Facebook ad is only the fallback fill of one slot: the
        // chain's index is AdMob's to move.
        if (Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK) {
            return;
        }
        // The field is advanced before the call, for example from 5 to 11. loadFbNativeAds returns
        // once the index reaches the size, 59 with the full list, which ends the chain after the
        // slot at 53.
        loadFbNativeAds(loadingIndex += ITEMS_PER_AD);
    }

    @Override
    public void onFbNativeAdFailedToLoad(int facebookNativeAdLayoutIndex) {

        // Only ADS_FACEBOOK_ELSE_ADMOB retries. Under ADS_FACEBOOK_ONLY a failure does nothing
        // here, so no later slot is requested and the chain stops at the failed index.
        if (Constants.ADS_SHOW_ADS) {
            if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                LinearLayout adMob = new LinearLayout(context);
                recyclerViewItems.set(facebookNativeAdLayoutIndex, adMob);
                recyclerViewAdapter.notifyItemChanged(facebookNativeAdLayoutIndex);

                // A failure at 11 sets loadingIndex to 17, requests an AdMob fill for 11 and
                // continues the Facebook chain at 17, so both requests run at once.
                loadingIndex = facebookNativeAdLayoutIndex + ITEMS_PER_AD;
                loadAdMobNativeAds(facebookNativeAdLayoutIndex);
                loadFbNativeAds(loadingIndex);
            }
        }
    }

    private void loadFbNativeAds() {

        loadFbNativeAds(loadingIndex);
    }

    private void loadFbNativeAds(int i) {

        // Marks the end of the chain: an index at or past the size means every slot has been
        // tried.
        if (i >= recyclerViewItems.size()) {
            return;
        }

        Object item = recyclerViewItems.get(i);
        // Any other item at i gets no request, so no callback follows and the chain stops there.
        if (item instanceof NativeAdLayout) {
            NativeAdLayout fbNativeAdLayout = (NativeAdLayout) item;
            // A new helper is made for each request, and each one reports back to this fragment.
            ShowNativeAd showNativeAd = new ShowNativeAd(context);
            showNativeAd.setNativeAdLoadListener(this);
            showNativeAd.loadFbNativeAd(fbNativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, i);
        }
    }

    @Override
    public void onAdMobNativeAdLoaded() {

        // With the Facebook chain running, an AdMob ad is only the fallback fill of one slot: the
        // chain's index is Facebook's to move.
        if (!(Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK)) {
            return;
        }
        // As with the Facebook chain, the index moves through 5, 11 and so on up to 53, and stops
        // at 59.
        loadAdMobNativeAds(loadingIndex += ITEMS_PER_AD);
    }

    @Override
    public void onAdMobNativeAdFailedToLoad(int index) {

        // Mirrors the Facebook failure: only ADS_ADMOB_ELSE_FACEBOOK refills the slot, here with a
        // NativeAdLayout, and continues the AdMob chain six positions on. Under ADS_ADMOB_ONLY the
        // chain stops at the failed slot.
        if (Constants.ADS_SHOW_ADS) {
            if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                NativeAdLayout fbNativeAdLayout = new NativeAdLayout(context);
                recyclerViewItems.set(index, fbNativeAdLayout);
                recyclerViewAdapter.notifyItemChanged(index);

                loadingIndex = index + ITEMS_PER_AD;
                loadFbNativeAds(index);
                loadAdMobNativeAds(loadingIndex);
            }
        }
    }

    private void loadAdMobNativeAds(int i) {

        if (i >= recyclerViewItems.size()) {
            return;
        }

        Object item = recyclerViewItems.get(i);
        // Only a LinearLayout slot is requested; any other item gets no request, so no callback
        // follows and the chain stops.
        if (item instanceof LinearLayout) {
            LinearLayout adMob = (LinearLayout) item;
            ShowNativeAd showNativeAd = new ShowNativeAd(context);
            showNativeAd.setNativeAdLoadListener(this);
            showNativeAd.showAdMobNativeAd(adMob, i);
        }
    }

    @Override
    public void passDataToFragment(String string) {

        // Must only be called after onViewCreated has set recyclerViewAdapter. Filter.filter works
        // asynchronously, so the shown list changes after this returns.
        recyclerViewAdapter.getFilter().filter(string);
    }
}
