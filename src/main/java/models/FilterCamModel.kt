package models

import androidx.annotation.DrawableRes

/**
 * One tile of the continents, countries and places grids: [code] is the value the webcams are
 * filtered by and [filterBy] says which filter it is ("continent", "country" or "place").
 */
data class FilterCamModel(
    val name: String,
    @DrawableRes val icon: Int,
    val code: String,
    val filterBy: String
)
