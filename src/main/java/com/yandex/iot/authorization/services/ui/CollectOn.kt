/*
 * Each adapter collects its flow into a new collector built around the same QrPresentationService.
 * The adapters cover requests, results and Unit failure signals. Each suspends until its flow
 * completes or the caller is cancelled.
 */
package com.yandex.iot.authorization.services.ui

import com.yandex.iot.interfaces.auth.AuthorizationUiResult
import com.yandex.iot.qr.presentation.QrPresentationService
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<AuthorizationUiRequest>.collectRequests(service: QrPresentationService) {
    collect(RequestCollector(service))
}

internal suspend fun Flow<AuthorizationUiResult>.collectResults(service: QrPresentationService) {
    collect(ResultCollector(service))
}

internal suspend fun Flow<Unit>.collectFailures(service: QrPresentationService) {
    collect(FailureCollector(service))
}
