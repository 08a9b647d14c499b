package com.yandex.passport.internal.report

import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.time.CommonTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base params of the host application's events: its package name and version, read from the
 * package manager off the main thread; null when the package can't be read.
 */
internal suspend fun hostBaseParamsUpdater(context: Context): Map<String, Any>? = withContext(Dispatchers.IO) {
    runCatching {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        mapOf<String, Any>("host_app_id" to context.packageName, "host_app_version" to info.versionName.orEmpty())
    }.getOrNull()
}

/**
 * Base params of passport's own events: the device's analytics ids, waited for at most 5 seconds;
 * null when neither is known.
 */
internal suspend fun metricaBaseParamsUpdater(helper: AnalyticsHelper): Map<String, Any>? {
    val identifiers = helper.analyticalIdentifiersProvider.getAnalyticalIdentifiers(CommonTime(seconds = 5L))
    val params = listOf("device_id" to identifiers.deviceId, "uuid" to identifiers.uuid)
        .mapNotNull { (key, value) -> value?.let { key to it as Any } }.toMap()
    return params.ifEmpty { null }
}
