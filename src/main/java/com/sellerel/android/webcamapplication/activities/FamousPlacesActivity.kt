/*
 * Builds the famous-places list screen. It inflates the layout, asks the ad manager for an
 * adaptive banner, and adds fifteen place entries to a PlacesDataSource. Each entry is a map from
 * a place key to a list of a latitude map and a longitude map. A loop then pairs each index of the
 * data source's list with the same index of three Constants arrays (names, map keys and drawables)
 * to build PlaceItems. The result goes to the Hilt-injected adapter, so the order of the adds here
 * and the order of those arrays must stay aligned.
 */
package com.sellerel.android.webcamapplication.activities

import app.favorites.FamousPlacesAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellerel.android.webcamapplication.databinding.ActivityFamousPlacesBinding
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import com.sellerel.android.webcamapplication.preferences.Constants
import adunits.AdUnitIds
import dagger.hilt.android.AndroidEntryPoint
import data.PlacesDataSource
import app.ui.GeneratedComponentBaseActivity
import javax.inject.Inject
import places.PlaceItem
import adconfig.AdConfigProvider
import locale.applyLocale

@AndroidEntryPoint
class FamousPlacesActivity : GeneratedComponentBaseActivity(1) {

    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityFamousPlacesBinding

    @Inject
    lateinit var famousPlacesAdapter : FamousPlacesAdapter

    @SuppressLint("VisibleForTests")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFamousPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Requests the banner with the adaptive banner unit id for adaptiveBannerAdContainer,
        // passing the activity in both context arguments along with the bottom container. This
        // runs before the list is built.
        AdConfigProvider.getAdManager().loadAdaptiveBanner(
            this,
            this,
            binding.adaptiveBannerAdContainer,
            AdUnitIds.adaptiveBannerId,
            binding.bottomAdsContainer
        )

        val famousPlacesList = ArrayList<PlaceItem>()

        // Each entry maps a place key to a list holding its latitude map and its longitude map
        val placesDataSource = PlacesDataSource(this)

        placesDataSource.placesList.add(
            linkedMapOf(
                "sydney_opera_house" to arrayListOf(
                    linkedMapOf("latitude" to "-33.856159"),
                    linkedMapOf("longitude" to "151.215256")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "statue_of_liberty" to arrayListOf(
                    linkedMapOf("latitude" to "40.6888006"),
                    linkedMapOf("longitude" to "-74.0437235")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "niagara_fall" to arrayListOf(
                    linkedMapOf("latitude" to "43.0809184"),
                    linkedMapOf("longitude" to "-79.0782635")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "taj_mahal" to arrayListOf(
                    linkedMapOf("latitude" to "27.1739568"),
                    linkedMapOf("longitude" to "78.0422504")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "colosseum" to arrayListOf(
                    linkedMapOf("latitude" to "41.8905041"),
                    linkedMapOf("longitude" to "12.492624")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "christ_the_redeemer" to arrayListOf(
                    linkedMapOf("latitude" to "-22.9518472"),
                    linkedMapOf("longitude" to "-43.2098972")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "petra" to arrayListOf(
                    linkedMapOf("latitude" to "30.3284852"),
                    linkedMapOf("longitude" to "35.4449991")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "chichenItza" to arrayListOf(
                    linkedMapOf("latitude" to "20.6829944"),
                    linkedMapOf("longitude" to "-88.567981")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "wall_of_china" to arrayListOf(
                    linkedMapOf("latitude" to "40.4481622"),
                    linkedMapOf("longitude" to "116.5538934")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "machuPicchu" to arrayListOf(
                    linkedMapOf("latitude" to "-13.1746694"),
                    linkedMapOf("longitude" to "-72.5420891")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "pyramidOfGiza" to arrayListOf(
                    linkedMapOf("latitude" to "29.9797697"),
                    linkedMapOf("longitude" to "31.1355835")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "grandCanyon" to arrayListOf(
                    linkedMapOf("latitude" to "36.0931977"),
                    linkedMapOf("longitude" to "-112.1162429")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "acropolisOfAthens" to arrayListOf(
                    linkedMapOf("latitude" to "37.971694"),
                    linkedMapOf("longitude" to "23.725758")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "angkorWat" to arrayListOf(
                    linkedMapOf("latitude" to "13.4125261"),
                    linkedMapOf("longitude" to "103.8646083")
                )
            )
        )

        placesDataSource.placesList.add(
            linkedMapOf(
                "banff" to arrayListOf(
                    linkedMapOf("latitude" to "51.1728717"),
                    linkedMapOf("longitude" to "-115.5749167")
                )
            )
        )

        // Plain assignment, so this names the same list object as placesDataSource.placesList, not
        // a copy.
        val placeInfoModelArrayList = placesDataSource.placesList

        var placeName: String
        var placeImage: Int
        var placeLatitude: String
        var placeLongitude: String

        // The bound comes from famousPlacesNames, not placesList. If the names array is longer
        // than the list, placesList[index] throws IndexOutOfBoundsException. If it is shorter, the
        // trailing entries are skipped.
        for (index in 0 until Constants.famousPlacesNames.size){
            val placeMap = placeInfoModelArrayList[index]
            // The whole row is looked up by the key at the same index. If that key is absent from
            // the map at this position, the lookup yields null and !! throws NullPointerException.
            val coordinates = placeMap[Constants.famousPlacesMapKeys[index]]!!
            // Latitude must sit at index 0 and longitude at index 1. For example, index 0 gives
            // "-33.856159" and "151.215256" for "sydney_opera_house". A swapped pair yields null
            // and the !! below throws.
            val latitude = coordinates[0]["latitude"]
            val longitude = coordinates[1]["longitude"]
            placeName = Constants.famousPlacesNames[index]
            placeLatitude = latitude!!
            placeLongitude = longitude!!
            // The image is also matched by position, so placesDrawables must follow the same order
            // as the names and keys.
            placeImage = Constants.placesDrawables[index]
            famousPlacesList.add(
                PlaceItem(
                    name = placeName,
                    imageRes = placeImage,
                    latitude = placeLatitude,
                    longitude = placeLongitude
                )
            )
            // Debug log of each resolved key and coordinate pair, tagged places_lat_lng.
            Log.d(
                "places_lat_lng",
                "place: ${Constants.famousPlacesMapKeys[index]}, " +
                        "lat: $placeLatitude, lng: $placeLongitude"
            )
        }

        // A vertical LinearLayoutManager is set before the adapter so the RecyclerView can lay out
        // rows.
        binding.famousPlacesRV.layoutManager = LinearLayoutManager(this)
        binding.famousPlacesRV.adapter = famousPlacesAdapter
        // The list is submitted only after the loop finishes, so the adapter gets every item at
        // once.
        famousPlacesAdapter.submitList(famousPlacesList)

        // The back view simply finishes the activity and returns to whatever started it.
        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Runs before onCreate, so the layout inflated there already uses the localized resources.
     */
    override fun attachBaseContext(base: Context) {
        // The base context is swapped for the one applyLocale returns for the stored language
        // code, so resources load in that language.
        super.attachBaseContext(base.applyLocale(AppPreferences.languageCode))
    }

}
