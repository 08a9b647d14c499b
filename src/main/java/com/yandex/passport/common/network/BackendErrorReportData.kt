/*
 * Holds a backend error code plus optional description and request identifier.
 */
package com.yandex.passport.common.network

data class BackendErrorReportData(
    val error: String,
    val description: String?,
    val requestId: String?
)
