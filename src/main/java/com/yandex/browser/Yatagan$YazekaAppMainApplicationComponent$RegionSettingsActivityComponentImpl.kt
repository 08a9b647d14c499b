/*
 * Holds the region settings activity's dependencies on top of the application component. The geo
 * settings manager is fetched from the application start component's cache on each call, and the
 * synchronizer field starts null.
 */
package com.yandex.browser

import androidx.appcompat.app.AppCompatActivity

import com.yandex.android.geo.GeoSettingsManager
import com.yandex.browser.preferences.CountryChangeSynchronizer

class `Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: AppCompatActivity
) {
    @JvmField
    var mCountryChangeSynchronizerInstance: CountryChangeSynchronizer? = null

    fun geoSettingsManager(): GeoSettingsManager {
        return mYazekaAppMainApplicationComponent.mApplicationStartComponent.cacheGeoSettingsManager()
    }
}
