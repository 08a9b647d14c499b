/*
 * Looks up a city by a region id stored in GeoSettingsManager and writes that city's region and
 * name back through a matching setter. The result is Unit when a city was found and stored, and
 * null when the lookup fails, so a caller can tell whether anything was written.
 */
package com.yandex.android.geo

class MordaRegionJob(
    private val updater: GeoSettingsLanguageUpdater,
    private val cityManager: CityManager,
    private val classId: Int,
) {

    // classId 0 refreshes the Morda region name, any other value the last received Morda region
    suspend fun invokeSuspend(): Unit? {
        val geoSettingsManager = updater.geoSettingsManager
        return if (classId == 0) {
            val mordaRegionId = geoSettingsManager.getMordaRegionId()
            val city = cityManager.findCityByRegionId(mordaRegionId)
            // No city matches the stored id, so nothing is written and null is returned.
            if (city == null) {
                null
            } else {
                geoSettingsManager.setRegionName(city.mRegion, city.mName)
                Unit
            }
        } else {
            // Same lookup-and-store steps as the branch above, but with the last-received id and
            // its setter.
            val lastMordaReceivedRegionId = geoSettingsManager.getLastMordaReceivedRegionId()
            val city2 = cityManager.findCityByRegionId(lastMordaReceivedRegionId)
            if (city2 == null) {
                null
            } else {
                geoSettingsManager.setLastMordaReceivedRegion(city2.mRegion, city2.mName)
                Unit
            }
        }
    }
}
