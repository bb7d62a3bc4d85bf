package adconfig

/** The places of the exit panel that ask AdsManager for an ad. */
enum class AdPlacement {
    EXIT_PANEL,
    EXIT_PANEL_START
}
