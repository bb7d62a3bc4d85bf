package places

import androidx.annotation.DrawableRes

/** One famous place: its name, picture and coordinates (kept as the strings the list gives). */
data class PlaceItem(
    @JvmField val name: String,
    @JvmField @DrawableRes val imageRes: Int,
    @JvmField val latitude: String,
    @JvmField val longitude: String
)
