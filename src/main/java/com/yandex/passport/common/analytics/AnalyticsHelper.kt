package com.yandex.passport.common.analytics

import android.content.Context

/**
 * The analytics data that passport's requests carry: the device's ids from
 * [analyticalIdentifiersProvider], with the host application's geo location and clid when given.
 */
class AnalyticsHelper(
    val context: Context,
    val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
    val deviceGeoLocation: String?,
    val applicationClid: String?,
) {
    /** The device id known now, without waiting; null when there is none yet. */
    fun getCachedDeviceId(): String? = analyticalIdentifiersProvider.getCachedAnalyticalIdentifiers().deviceId

    /** The application's and the device's analytics data for a request, without the missing values. */
    fun getAnalyticalDataForStatbox(applicationPackageName: String?, applicationVersion: String?): Map<String, String> {
        val identifiers = analyticalIdentifiersProvider.getCachedAnalyticalIdentifiers()
        return listOf(
            "app_id" to applicationPackageName,
            "app_version" to applicationVersion,
            "device_id" to identifiers.deviceId,
            "uuid" to identifiers.uuid,
            "clid" to applicationClid,
            "geo_location" to deviceGeoLocation,
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }
}
