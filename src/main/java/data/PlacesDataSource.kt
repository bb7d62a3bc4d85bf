package data

import android.content.Context

/** The famous places' coordinates: per place key, a list of its latitude map and longitude map. */
class PlacesDataSource(private val context: Context) {
    val placesList = ArrayList<LinkedHashMap<String, ArrayList<LinkedHashMap<String, String>>>>()
}
