/*
 * Shows seven continents in a RecyclerView, with one optional native ad slot among them. onAttach
 * keeps the Context, and onCreateView inflates the layout and makes an empty list and layout
 * manager. onViewCreated fills the list, inserts the ad container, starts its load and attaches
 * the adapter. If a load fails under a fallback flag, the failure callback swaps the slot for the
 * other network's container and loads it through the same helper.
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

import com.facebook.ads.NativeAdLayout;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.continentwebcams.ContinentsCamModel;
import com.sellerel.android.webcamapplication.continentwebcams.ContinentsRecyclerViewAdapter;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

import java.util.ArrayList;

public class ContinentsFragment extends Fragment implements ShowNativeAd.NativeAdLoadListener{

    private Context context;

    private RecyclerView continents;
    /**
     * Holds ContinentsCamModel rows and ad container views side by side, hence Object. The adapter
     * is built on this same list, so a later set shows once that row is notified.
     */
    private ArrayList<Object> continentsCamModelArrayList;
    private RecyclerView.LayoutManager layoutManager;
    private ContinentsRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Kept as a field so the failure callbacks can start the fallback load on the same helper. It
     * stays null when ADS_SHOW_ADS is off, which is why those callbacks check that flag first.
     */
    private ShowNativeAd showNativeAd;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_continents_cams, container, false);

        continents = view.findViewById(R.id.continents);

        // A fresh list for each view, so a view made again does not collect a second copy of the
        // continents.
        continentsCamModelArrayList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(context);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each row carries a drawable, a map drawable, a name and a two-letter code. The rows land
        // at indexes 0 to 6 in the order they are added.
        ContinentsCamModel northAmerica = new ContinentsCamModel();
        northAmerica.setContinent(R.drawable.north_america);
        northAmerica.setContinent_map(R.drawable.north_america_map);
        northAmerica.setContinent_name("North America");
        northAmerica.setContinent_code("NA");
        continentsCamModelArrayList.add(northAmerica);

        ContinentsCamModel southAmerica = new ContinentsCamModel();
        southAmerica.setContinent(R.drawable.south_america);
        southAmerica.setContinent_map(R.drawable.south_america_map);
        southAmerica.setContinent_name("South America");
        southAmerica.setContinent_code("SA");
        continentsCamModelArrayList.add(southAmerica);

        ContinentsCamModel europe = new ContinentsCamModel();
        europe.setContinent(R.drawable.europe);
        europe.setContinent_map(R.drawable.europe_map);
        europe.setContinent_name("Europe");
        europe.setContinent_code("EU");
        continentsCamModelArrayList.add(europe);

        ContinentsCamModel oceania = new ContinentsCamModel();
        oceania.setContinent(R.drawable.oceania);
        oceania.setContinent_map(R.drawable.oceania_map);
        oceania.setContinent_name("Oceania");
        oceania.setContinent_code("OC");
        continentsCamModelArrayList.add(oceania);

        ContinentsCamModel asia = new ContinentsCamModel();
        asia.setContinent(R.drawable.asia);
        asia.setContinent_map(R.drawable.asia_map);
        asia.setContinent_name("Asia");
        asia.setContinent_code("AS");
        continentsCamModelArrayList.add(asia);

        ContinentsCamModel africa = new ContinentsCamModel();
        africa.setContinent(R.drawable.africa);
        africa.setContinent_map(R.drawable.africa_map);
        africa.setContinent_name("Africa");
        africa.setContinent_code("AF");
        continentsCamModelArrayList.add(africa);

        ContinentsCamModel antarctica = new ContinentsCamModel();
        antarctica.setContinent(R.drawable.antarctica);
        antarctica.setContinent_map(R.drawable.antarctica_map);
        antarctica.setContinent_name("Antarctica");
        antarctica.setContinent_code("AN");
        continentsCamModelArrayList.add(antarctica);

        // The ad container goes in at index 3. North America, South America and Europe stay at 0
        // to 2, and Oceania through Antarctica shift to 4 to 7, giving eight items.
        if (Constants.ADS_SHOW_ADS) {

            showNativeAd = new ShowNativeAd(context);

            // AdMob-first modes use a plain LinearLayout as the container and Facebook-first modes
            // a NativeAdLayout. If no mode flag is set, no slot is added, though the helper is
            // still made.
            if (Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK) {

                LinearLayout adMob = new LinearLayout(context);
                continentsCamModelArrayList.add(3, adMob);

                showNativeAd.setNativeAdLoadListener(this);
                // The index 3 travels with the container. The failure callbacks below use the
                // index they receive as the list position to replace.
                showNativeAd.showAdMobNativeAd(adMob, 3);

            } else if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB) {

                NativeAdLayout fbNativeAdLayout = new NativeAdLayout(context);
                continentsCamModelArrayList.add(3, fbNativeAdLayout);

                showNativeAd.setNativeAdLoadListener(this);
                showNativeAd.loadFbNativeAd(fbNativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, 3);
            }
        }

        recyclerViewAdapter = new ContinentsRecyclerViewAdapter(getActivity(), continentsCamModelArrayList);
        continents.setLayoutManager(layoutManager);
        continents.setNestedScrollingEnabled(false);
        continents.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void onFbNativeAdLoaded() {

    }

    /**
     * Only ADS_FACEBOOK_ELSE_ADMOB retries with AdMob; in any other mode the failed NativeAdLayout
     * stays in its slot.
     */
    @Override
    public void onFbNativeAdFailedToLoad(int facebookNativeAdLayoutIndex) {

        if (Constants.ADS_SHOW_ADS) {
            if (Constants.ADS_FACEBOOK_ELSE_ADMOB) {

                LinearLayout adMob = new LinearLayout(context);
                // set replaces the slot in place, so the item count is unchanged.
                // notifyItemChanged then rebinds just that row to the new container before the
                // AdMob load starts.
                continentsCamModelArrayList.set(facebookNativeAdLayoutIndex, adMob);
                recyclerViewAdapter.notifyItemChanged(facebookNativeAdLayoutIndex);

                showNativeAd.showAdMobNativeAd(adMob, facebookNativeAdLayoutIndex);
            }
        }
    }

    @Override
    public void onAdMobNativeAdLoaded() {

    }

    @Override
    public void onAdMobNativeAdFailedToLoad(int index) {

        // Mirrors the Facebook case: only ADS_ADMOB_ELSE_FACEBOOK swaps the failed LinearLayout at
        // index, here 3, for a NativeAdLayout and loads Facebook's main native ad unit into it.
        if (Constants.ADS_SHOW_ADS) {
            if (Constants.ADS_ADMOB_ELSE_FACEBOOK) {

                NativeAdLayout fbNativeAdLayout = new NativeAdLayout(context);
                continentsCamModelArrayList.set(index, fbNativeAdLayout);
                recyclerViewAdapter.notifyItemChanged(index);

                showNativeAd.loadFbNativeAd(fbNativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, index);
            }
        }
    }
}
