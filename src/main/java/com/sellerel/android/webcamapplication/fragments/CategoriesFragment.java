/*
 * Lists the fixed webcam categories in a RecyclerView, with native ad slots interleaved, and
 * filters the list when the host DrawerActivity passes search text. onViewCreated builds 26
 * category models from three parallel arrays, inserts empty ad placeholders for the network the
 * flags choose, and starts loading ads one slot at a time. Each success of that network moves
 * loadingIndex by six and loads the next slot, so ads fill in order. When a fallback flag is set
 * and a load fails, the failed slot is replaced by the other network's placeholder and loaded
 * there, while the chain goes on at the next slot.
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
import com.sellerel.android.webcamapplication.categorieswebcams.CategoriesCamModel;
import com.sellerel.android.webcamapplication.categorieswebcams.CategoryRecyclerViewAdapter;
import com.sellerel.android.webcamapplication.utils.Constants;
import com.sellerel.android.webcamapplication.utils.ShowNativeAd;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment implements DrawerActivity.FragmentCommunicator, ShowNativeAd.NativeAdLoadListener {

    private RecyclerView categories;
    private ArrayList<Object> recyclerViewItems;
    private RecyclerView.LayoutManager layoutManager;
    private CategoryRecyclerViewAdapter recyclerViewAdapter;
    /**
     * One ad plus the five categories after it make each step of six positions.
     */
    private static final int ITEMS_PER_AD = 6;
    /**
     * Index of the next ad slot to fill. It starts at the first slot (5) and moves by 6 after each
     * success of the chain's own network (not the other network's fallback fill).
     */
    private int loadingIndex = 5;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists. requireActivity throws if the fragment
        // is not attached. Only a DrawerActivity host passes search text on.
        if (requireActivity() instanceof DrawerActivity) {
            DrawerActivity drawerActivity = (DrawerActivity) requireActivity();
            drawerActivity.setFragmentCommunicator(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_categories_cams, container, false);

        categories = view.findViewById(R.id.categories);
        // Each new view starts from an empty list, so categories and ads are never added twice.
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

        // Initializes the Audience Network SDK before any Facebook ad below is loaded.
        AudienceNetworkAds.initialize(context);

        // The three arrays are parallel: index j of each gives one category's icon, label and
        // code, 26 entries each.
        int[] category_icons = {R.drawable.ic_airport, R.drawable.ic_area, R.drawable.ic_bay, R.drawable.ic_beach,
                R.drawable.ic_buildings, R.drawable.ic_camping, R.drawable.ic_city, R.drawable.ic_coast, R.drawable.ic_forest,
                R.drawable.ic_golf_course, R.drawable.ic_harbor, R.drawable.ic_holiday_resort, R.drawable.ic_island,
                R.drawable.ic_river, R.drawable.ic_market, R.drawable.ic_mountains, R.drawable.ic_others, R.drawable.ic_outdoor,
                R.drawable.ic_park, R.drawable.ic_pool, R.drawable.ic_indoor, R.drawable.ic_sky, R.drawable.ic_sports,
                R.drawable.ic_alley, R.drawable.ic_street_traffic, R.drawable.ic_water};

        String[] category_names = {"Airport", "Area", "Bay", "Beach", "Building", "Camping", "City", "Coast", "Forest",
                "Golf Course", "Harbor", "Resort", "Island", "Lake/River", "Marketplace", "Mountain/Canyon", "Other",
                "Outdoor", "Park", "Pool", "Public Indoor", "Sky", "Sports Area", "Square/Alley", "Street/Traffic", "Water"};

        String[] category_code = {"airport", "area", "bay", "beach", "building", "camping", "city", "coast", "forest",
                "golf", "harbor", "resort", "island", "lake", "marketplace", "mountain", "other", "landscape", "park",
                "pool", "indoor", "meteo", "sportarea", "square", "traffic", "water"};

        try {
            // The loop is bounded by the names array, so the icon and code arrays must be at least
            // as long.
            for (int j = 0; j < category_names.length; j++) {
                CategoriesCamModel categoriesCamModel = new CategoriesCamModel();
                categoriesCamModel.setCategory_icon(category_icons[j]);
                categoriesCamModel.setCategory_name(category_names[j]);
                categoriesCamModel.setCategory_code(category_code[j]);
                recyclerViewItems.add(categoriesCamModel);
            }

            // AdMob flags are tested first, so if both kinds of flag are set AdMob placeholders
            // win.
            if (Constants.ADS_SHOW_ADS) {
                if (Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK) {
                    addAdMobNativeAds();
                    loadAdMobNativeAds(loadingIndex);
                } else if (Constants.ADS_FACEBOOK_ONLY || Constants.ADS_FACEBOOK_ELSE_ADMOB) {
                    addFbNativeAds();
                    loadFbNativeAds(loadingIndex);
                }
            }

        } catch (RuntimeException e) {
            // An error while building the list is only logged; the adapter below still shows
            // whatever was added.
            e.printStackTrace();
        }

        recyclerViewAdapter = new CategoryRecyclerViewAdapter(getActivity(), recyclerViewItems);
        categories.setLayoutManager(layoutManager);
        categories.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void onDestroy() {
        for (Object ad : recyclerViewItems) {
            if (ad instanceof AdView) {
                AdView adView = (AdView) ad;
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    // Inserts an ad slot at index 5 and then at every sixth position
    private void addFbNativeAds() {
        if (recyclerViewItems.size() > 4) {
            // The bound is read again each pass and grows with every insert: 26 categories get
            // placeholders at 5, 11, 17, 23 and 29, ending at 31 items.
            for (int i = 5; i < recyclerViewItems.size(); i += ITEMS_PER_AD) {
                NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
                recyclerViewItems.add(i, nativeAdLayout);
            }
        }
    }

    /**
     * Same placement as addFbNativeAds, but with plain LinearLayout placeholders for AdMob.
     */
    private void addAdMobNativeAds() {
        if (recyclerViewItems.size() > 4) {
            for (int i = 5; i < recyclerViewItems.size(); i += ITEMS_PER_AD) {
                LinearLayout linearLayout = new LinearLayout(context);
                recyclerViewItems.add(i, linearLayout);
            }
        }
    }

    /**
     * Loads one slot only if it still holds a Facebook placeholder; an index past the end ends the
     * chain, e.g. 35 with 31 items.
     */
    private void loadFbNativeAds(int i) {
        if (i >= recyclerViewItems.size())
            return;
        Object object = recyclerViewItems.get(i);
        if (object instanceof NativeAdLayout) {
            NativeAdLayout nativeAdLayout = (NativeAdLayout) object;
            // Each slot gets its own ShowNativeAd with this fragment as listener, and the slot
            // index is handed to it for the failure callback.
            ShowNativeAd showNativeAd = new ShowNativeAd(context);
            showNativeAd.setNativeAdLoadListener(this);
            showNativeAd.loadFbNativeAd(nativeAdLayout, Constants.FACEBOOK_MAIN_NATIVE_AD_ID, i);
        }
    }

    /**
     * AdMob counterpart of loadFbNativeAds, loading only a slot that holds a LinearLayout
     * placeholder.
     */
    private void loadAdMobNativeAds(int i) {
        if (i >= recyclerViewItems.size())
            return;
        Object object = recyclerViewItems.get(i);
        if (object instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) object;
            ShowNativeAd showNativeAd = new ShowNativeAd(context);
            showNativeAd.setNativeAdLoadListener(this);
            showNativeAd.showAdMobNativeAd(linearLayout, i);
        }
    }

    @Override
    public void passDataToFragment(String text) {
        // Needs the adapter made in onViewCreated; text passed before the view exists would find
        // it null.
        recyclerViewAdapter.getFilter().filter(text);
    }

    @Override
    public void onFbNativeAdLoaded() {
        // With the AdMob chain running, a Facebook ad is only the fallback fill of one slot: the
        // chain's index is AdMob's to move.
        if (Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK) {
            return;
        }
        // For example a success at 5 moves the index to 11 and starts that slot; after 29 it
        // becomes 35, which is past the end.
        loadingIndex += ITEMS_PER_AD;
        loadFbNativeAds(loadingIndex);
    }

    // Falls back to an AdMob ad in the slot whose Facebook ad failed
    @Override
    public void onFbNativeAdFailedToLoad(int index) {
        // Under any other flags a failure starts no further load here.
        if (Constants.ADS_SHOW_ADS && Constants.ADS_FACEBOOK_ELSE_ADMOB) {
            LinearLayout linearLayout = new LinearLayout(context);
            // set keeps the list size and every position, so the later slots stay at 11, 17 and so
            // on.
            recyclerViewItems.set(index, linearLayout);
            recyclerViewAdapter.notifyItemChanged(index);
            // The chain goes on from the next slot: a failure at 11 loads AdMob at 11 and Facebook
            // at 17.
            loadingIndex = index + ITEMS_PER_AD;
            loadAdMobNativeAds(index);
            loadFbNativeAds(loadingIndex);
        }
    }

    @Override
    public void onAdMobNativeAdLoaded() {
        // With the Facebook chain running, an AdMob ad is only the fallback fill of one slot: the
        // chain's index is Facebook's to move.
        if (!(Constants.ADS_ADMOB_ONLY || Constants.ADS_ADMOB_ELSE_FACEBOOK)) {
            // Under the Facebook flags the chain's index stays with Facebook's callbacks.
            return;
        }
        loadingIndex += ITEMS_PER_AD;
        loadAdMobNativeAds(loadingIndex);
    }

    // Falls back to a Facebook ad in the slot whose AdMob ad failed
    @Override
    public void onAdMobNativeAdFailedToLoad(int index) {
        // Mirror of onFbNativeAdFailedToLoad: only the AdMob-else-Facebook flag swaps in a
        // Facebook placeholder, e.g. a failure at 5 loads Facebook at 5 and AdMob at 11.
        if (Constants.ADS_SHOW_ADS && Constants.ADS_ADMOB_ELSE_FACEBOOK) {
            NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
            recyclerViewItems.set(index, nativeAdLayout);
            recyclerViewAdapter.notifyItemChanged(index);
            loadingIndex = index + ITEMS_PER_AD;
            loadFbNativeAds(index);
            loadAdMobNativeAds(loadingIndex);
        }
    }
}
