/*
 * Gives each placement a fixed integer. The ad manager takes these in its calls, uses them as map
 * keys, and matches them against each slot's location in the ad list.
 */
package adunit

/**
 * The app's ad placements. Each value is the `location` of its slot in the backend's ad list
 * (MaxAd.location), so one number names both the place in the app and its slot.
 */
object AdUnits {
    const val launchAd = 1
    const val mainNative = 2
    const val connectAd = 3
    const val disconnectAd = 4
    const val mapNativeAd = 5
    const val mapBackAd = 6
    const val pointsAd = 7
    const val netReportAd = 8
    const val netReportNative = 9
    const val reportBackAd = 10
    const val reportNativeAd = 11
    const val testResultAd = 12
    const val splashAd = 13
}
