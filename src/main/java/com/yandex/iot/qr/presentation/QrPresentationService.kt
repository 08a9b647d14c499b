/*
 * Bridges UI requests to screens and routes the outcomes back, in one of two forms chosen by the
 * constructor. In the QR form, `start` collects `Request`s and launches a scan through one of two
 * activity-result launchers, and `onResult` turns each `QrResult` into a `QrResponse` for the
 * consumer. In the authorization form, `start` instead runs three collectors over the use case,
 * API and legal-info flows, each given this service. Each constructor fills only its own fields
 * and leaves the rest null, and `start` picks its branch by checking which fields are set.
 */
package com.yandex.iot.qr.presentation

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

import com.yandex.browser.iot.ui.IotAuthorizationUiApiJavaCompat
import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase
import com.yandex.iot.authorization.services.ui.LegalInfoBackPressHandler
import com.yandex.iot.authorization.services.ui.collectFailures
import com.yandex.iot.authorization.services.ui.collectRequests
import com.yandex.iot.authorization.services.ui.collectResults
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrResult
import com.yandex.iot.qr.domain.js.dto.QrError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.zaldaren.compound.launchNamed

internal class QrPresentationService : AsyncService {

    /**
     * `isQrV3` decides which launcher `start` uses for `data`.
     */
    class Request(val data: QrData, val isQrV3: Boolean)

    /**
     * Sent to the response consumer. An unknown failure produces no `QrResponse` at all;
     * `onResult` passes null instead.
     */
    sealed class QrResponse {
        data class Success(val data: String) : QrResponse()
        data class SuccessV3(val data: List<*>) : QrResponse()
        data class Error(val qrError: QrError) : QrResponse()
    }

    private val uiCoroutineScope: UiCoroutineScope
    /**
     * Fields are nullable because each constructor assigns only its own subset and sets the rest
     * to null.
     */
    internal val requestsV2: IotAuthorizationUiApiJavaCompat?
    private val launcher: ActivityResultLauncher<QrData?>?
    internal val launcherV2: UiAuthorizationUseCase?
    private val launcherV3: ActivityResultLauncher<QrData?>?
    private val legalInfoBackPressHandler: LegalInfoBackPressHandler?
    internal val responseConsumer: Any?
    private val requests: Flow<Request>?

    constructor(
        activity: ComponentActivity,
        uiCoroutineScope: UiCoroutineScope,
        requests: Flow<Request>,
        responseConsumer: SuspendConsumer<QrResponse?>
    ) {
        this.uiCoroutineScope = uiCoroutineScope
        this.requestsV2 = null
        this.requests = requests
        this.responseConsumer = responseConsumer
        // Both contracts deliver their results to the same `onResult`, so V2 and V3 scans share
        // one mapping.
        launcher = activity.activityResultRegistry.register("IOT_QR_SCAN",
            ScanQrContract(), ::onResult)
        launcherV2 = null
        launcherV3 = activity.activityResultRegistry.register("IOT_QR_SCAN", ScanQrContractV3(), ::onResult)
        legalInfoBackPressHandler = null
    }

    // This form of the service drives the authorization UI instead of QR scanning.
    constructor(
        requests: IotAuthorizationUiApiJavaCompat,
        responseConsumer: Router,
        launcherV2: UiAuthorizationUseCase,
        uiCoroutineScope: UiCoroutineScope,
        launcherV3: LegalInfoBackPressHandler
    ) {
        this.uiCoroutineScope = uiCoroutineScope
        this.requestsV2 = requests
        this.requests = null
        this.responseConsumer = responseConsumer
        this.launcher = null
        this.launcherV2 = launcherV2
        this.launcherV3 = null
        this.legalInfoBackPressHandler = launcherV3
    }

    private fun onResult(result: QrResult) {
        @Suppress("UNCHECKED_CAST")
        val consumer = responseConsumer as SuspendConsumer<QrResponse?>
        with(uiCoroutineScope) {
            // `consume` suspends, so each result is handed off in its own coroutine on the UI
            // scope rather than inside the launcher callback.
            launchNamed(
                name = "Handling ${QrResponse::class.simpleName}",
            ) {
                consumer.consume(
                    when (result) {
                        is QrResult.Success.Code -> QrResponse.Success(result.data)
                        // `CodeV3` carries no payload here, so it becomes a V3 success with an
                        // empty list.
                        QrResult.Success.CodeV3 -> QrResponse.SuccessV3(emptyList<Any?>())
                        is QrResult.Success.ListOfCredentialIds -> QrResponse.SuccessV3(result.data)
                        QrResult.Failure.Cancelled -> QrResponse.Error(QrError.Cancelled)
                        QrResult.Failure.NoPermissions -> QrResponse.Error(QrError.NoPermissions)
                        is QrResult.Failure.Unknown -> null
                    }
                )
            }
        }
    }

    /**
     * A non-null `requests` flow means the QR constructor was used. Otherwise every authorization
     * field must be present, or `start` returns without doing anything.
     */
    override suspend fun start(params: ServiceParams) {
        val flow = requests
        if (flow != null) {
            with(uiCoroutineScope) {
                launch {
                    flow.collect { request ->
                        if (request.isQrV3) {
                            launcherV3?.launch(request.data)
                        } else {
                            launcher?.launch(request.data)
                        }
                    }
                }
            }
            // Returning here keeps the QR form from reaching the authorization wiring below.
            return
        }

        val useCase = launcherV2 ?: return
        val authorizationApi = requestsV2 ?: return
        val legalInfo = legalInfoBackPressHandler ?: return
        // Each flow gets its own `launch`, so the three collectors run concurrently and one never
        // blocks the others.
        with(uiCoroutineScope) { launch { useCase.requestFlow.collectRequests(this@QrPresentationService) } }
        with(uiCoroutineScope) { launch { authorizationApi.resultFlow.collectResults(this@QrPresentationService) } }
        with(uiCoroutineScope) { launch { legalInfo.legalInfoClosed.collectFailures(this@QrPresentationService) } }
    }

    /**
     * Reports which constructor built the service, using the same `requests` check as `start`.
     */
    override val name: String
        get() = if (requests != null) "QrPresentationService" else "AuthorizationUiService"

}
