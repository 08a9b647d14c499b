/*
 * Bundles the callback through which starting services report name-to-status event pairs.
 */
package com.yandex.iot.common.service

public data class ServiceParams(
    val onReportEvent: (Pair<String, String>) -> Unit,
)
