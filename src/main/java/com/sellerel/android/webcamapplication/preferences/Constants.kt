/*
 * The continents, countries and famous places each have parallel lists, in which one index picks a
 * code, its name and its drawable; for example, index 3 gives EU, Europe and continent_europe.
 * Categories have codes and icons here but no names. The sizes are seven continents, fifteen
 * countries, twenty-seven categories and fifteen places. Adding an entry to one list without
 * adding it to the others shifts every later pairing. The two vars are held in memory, shared by
 * all screens of the process, and start over when the process restarts.
 */
package com.sellerel.android.webcamapplication.preferences

import com.sellerel.android.webcamapplication.R
import models.FilterCamModel

/**
 * The program's fixed lists (each list's names and images follow its codes by index) and the
 * process-wide state the screens share. Not the ad ids of utils.Constants.
 */
object Constants {
    /** Clicks that may show an interstitial; AdManager.showInterstitialAd shows one every third. */
    var countClick = 0

    /** The tile last chosen in a continents, countries or places grid. */
    var mFilterCamModel: FilterCamModel? = null

    /**
     * Two-letter codes; index 4, NA, pairs with North America and continent_north_america.
     */
    val continents = listOf("AF", "AN", "AS", "EU", "NA", "OC", "SA")
    val continentsNames = listOf(
        "Africa", "Antarctica", "Asia", "Europe", "North America", "Oceania", "South America"
    )
    val continentsImages = listOf(
        R.drawable.continent_africa, R.drawable.continent_antarctica, R.drawable.continent_asia,
        R.drawable.continent_europe, R.drawable.continent_north_america,
        R.drawable.continent_oceania, R.drawable.continent_south_america
    )

    /**
     * Two-letter country codes; index 13, ZA, pairs with South Africa and country_za.
     */
    val countries = listOf(
        "US", "CA", "BR", "GB", "FR", "DE", "IT", "ES", "CH", "JP", "TH", "AU", "NZ", "ZA", "EG"
    )
    val countryNames = listOf(
        "United States", "Canada", "Brazil", "United Kingdom", "France", "Germany", "Italy",
        "Spain", "Switzerland", "Japan", "Thailand", "Australia", "New Zealand", "South Africa",
        "Egypt"
    )
    val countryIcons = listOf(
        R.drawable.country_us, R.drawable.country_ca, R.drawable.country_br, R.drawable.country_gb,
        R.drawable.country_fr, R.drawable.country_de, R.drawable.country_it, R.drawable.country_es,
        R.drawable.country_ch, R.drawable.country_jp, R.drawable.country_th, R.drawable.country_au,
        R.drawable.country_nz, R.drawable.country_za, R.drawable.country_eg
    )

    /** Windy category ids, in the order of the names PlacesFragment shows. */
    val categories = listOf(
        "airport", "area", "bay", "beach", "building", "camping", "city", "coast", "forest", "golf",
        "harbor", "resort", "island", "lake", "market", "mountain", "other", "landscape", "park",
        "pool", "indoor", "meteo", "sportarea", "square", "traffic", "underwater", "water"
    )
    /**
     * Index i is the icon for categories[i]; index 16 is other and category_other.
     */
    val categoryIcons = listOf(
        R.drawable.category_airport, R.drawable.category_area, R.drawable.category_bay,
        R.drawable.category_beach, R.drawable.category_building, R.drawable.category_camping,
        R.drawable.category_city, R.drawable.category_coast, R.drawable.category_forest,
        R.drawable.category_golf, R.drawable.category_harbor, R.drawable.category_resort,
        R.drawable.category_island, R.drawable.category_lake, R.drawable.category_market,
        R.drawable.category_mountain, R.drawable.category_other, R.drawable.category_landscape,
        R.drawable.category_park, R.drawable.category_pool, R.drawable.category_indoor,
        R.drawable.category_meteo, R.drawable.category_sportarea, R.drawable.category_square,
        R.drawable.category_traffic, R.drawable.category_underwater, R.drawable.category_water
    )

    /** The keys of PlacesDataSource's coordinates, in the order of [famousPlacesNames]. */
    val famousPlacesMapKeys = listOf(
        "sydney_opera_house", "statue_of_liberty", "niagara_fall", "taj_mahal", "colosseum",
        "christ_the_redeemer", "petra", "chichenItza", "wall_of_china", "machuPicchu",
        "pyramidOfGiza", "grandCanyon", "acropolisOfAthens", "angkorWat", "banff"
    )
    /**
     * Display names by the index of the keys. The key niagara_fall shows as Niagara Falls and
     * wall_of_china as Great Wall of China, so a name cannot be derived from its key.
     */
    val famousPlacesNames = listOf(
        "Sydney Opera House", "Statue of Liberty", "Niagara Falls", "Taj Mahal", "Colosseum",
        "Christ the Redeemer", "Petra", "Chichen Itza", "Great Wall of China", "Machu Picchu",
        "Pyramids of Giza", "Grand Canyon", "Acropolis of Athens", "Angkor Wat", "Banff"
    )
    /**
     * Drawables by the same index; index 10, pyramidOfGiza, pairs with place_pyramids_of_giza.
     */
    val placesDrawables = listOf(
        R.drawable.place_sydney_opera_house, R.drawable.place_statue_of_liberty,
        R.drawable.place_niagara_fall, R.drawable.place_taj_mahal, R.drawable.place_colosseum,
        R.drawable.place_christ_the_redeemer, R.drawable.place_petra,
        R.drawable.place_chichen_itza, R.drawable.place_wall_of_china,
        R.drawable.place_machu_picchu, R.drawable.place_pyramids_of_giza,
        R.drawable.place_grand_canyon, R.drawable.place_acropolis, R.drawable.place_angkor_wat,
        R.drawable.place_banff
    )
}
