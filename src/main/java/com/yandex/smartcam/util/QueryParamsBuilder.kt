/*
 * Collects request query parameters in four groups that a caller merges into one map: app and
 * device details, user identity and location, a content filtration value, and free-form extras.
 * Each call to appInfo or userInfo replaces its whole group. param adds to or overwrites entries
 * in the extras, which keep insertion order.
 */
package com.yandex.smartcam.util

import android.os.Build
import com.yandex.android.geo.GeoSettingsManager
import com.yandex.browser.smartcamera.SmartCameraLocationInfoProviderImpl
import com.yandex.smartcam.ApplicationInfoProviderImpl
import io.appmetrica.analytics.AppMetricaYandex
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

internal class QueryParamsBuilder {
    /**
     * Stays null unless set; when it is null, the merging code adds no family parameter.
     */
    var contentFiltrationParam: Int? = null
    var appInfoParams: Map<String, String> = emptyMap()
    var userInfoParams: Map<String, String> = emptyMap()
    var extraParams = linkedMapOf<String, String>()

    fun appInfo(appInfoProvider: ApplicationInfoProviderImpl) {
        appInfoParams =
            buildMap {
                this["app_id"] = appInfoProvider.appId
                this["app_ver"] = appInfoProvider.appVersionCode
                this["app_version_name"] = appInfoProvider.appVersionName
                this["smartcamera_ver"] = appInfoProvider.smartCameraVersion
                this["os_version"] = Build.VERSION.RELEASE
                this["os_version_int"] = Build.VERSION.SDK_INT.toString()
                this["manufacturer"] = Build.MANUFACTURER
                this["model"] = Build.MODEL
            }
    }

    /**
     * The optional block can set regionOverride before any provider value is read.
     */
    fun userInfo(userInfoProvider: UserInfoProviderImpl, block: UserInfoBuilder.() -> Unit = {}) {
        val userInfoBuilder = UserInfoBuilder().apply(block)
        userInfoParams =
            buildMap {
                val uuid = userInfoProvider.uuid
                if (!uuid.isNullOrBlank()) {
                    this["uuid"] = uuid
                }

                val webDeviceId = userInfoProvider.deviceIdProvider.deviceId
                // Falls back to the AppMetrica device id only when the provider's id is null; a
                // blank provider id is kept here and then skipped.
                val deviceId =
                    webDeviceId ?: AppMetricaYandex.getDeviceId(userInfoProvider.application)
                if (!deviceId.isNullOrBlank()) {
                    this["device_id"] = deviceId
                }

                val lr =
                    userInfoBuilder.regionOverride
                        ?: (userInfoProvider.regionIdProvider.geoSettingsManager.get() as GeoSettingsManager).regionId.let {
                            if (it > 0) it.toString() else null
                        }

                if (!lr.isNullOrBlank()) {
                    this["lr"] = lr
                }

                (userInfoProvider.locationInfoProvider.value as SmartCameraLocationInfoProviderImpl?)
                    ?.let { locationProvider ->
                        locationProvider.updateLastLocation()
                        // updateLastLocation runs before lastLocationInfo is read; a null result
                        // leaves out all four location keys.
                        locationProvider.lastLocationInfo
                    }
                    ?.let { locationInfo ->
                        this["lat"] = String.format("%.6f", locationInfo.latitude)
                        this["lon"] = String.format("%.6f", locationInfo.longitude)
                        this["recency"] = locationInfo.recency.toString()
                        this["accuracy"] = locationInfo.accuracy.toString()
                    }
            }
    }

    fun param(key: String, value: String) {
        extraParams[key] = value
    }
}
