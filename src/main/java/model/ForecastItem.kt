package model

/** One row of the weather forecast lists: an hour (weekly false) or a day (weekly true). */
data class ForecastItem(
    @JvmField val time: String,
    @JvmField val temperature: String,
    @JvmField val condition: String,
    @JvmField val iconUrl: String,
    @JvmField val weekly: Boolean
)
