package com.galraro.mvi

import android.net.Uri
import androidx.datastore.core.`DataStoreImplApp$data$1$3`
import androidx.lifecycle.BlockRunner
import androidx.lifecycle.`FlowExtKt$flowWithLifecycle$1$1$1`
import androidx.lifecycle.`FlowLiveDataConversions$asFlow$1$$ExternalSyntheticLambda0`
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScopeImpl
import androidx.pdf.SandboxedPdfDocument
import androidx.pdf.view.PageMetadataLoader
import androidx.pdf.view.PdfView
import androidx.pdf.view.`PdfView$$ExternalSyntheticLambda2`
import androidx.pdf.view.`PdfView$startCollectingData$5$1`
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.galraro.cookies.domain.UseCase
import com.galraro.slab.BindableSlab
import com.vk.push.core.analytics.BaseAnalyticsSender
import com.vk.push.core.deviceid.contentprovider.DeviceIdRemoteDataSource
import com.vk.push.core.network.data.source.MasterHostApi
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import com.vk.push.core.network.utils.AppInfoJsonParser
import com.vk.push.core.network.utils.`CallHandlerKt$handleCall$result$responseData$1`
import com.vk.push.core.network.utils.await
import com.vk.push.core.network.utils.hasErrorBody
import com.vk.push.core.network.utils.hostInfoHttpBuilder
import com.vk.push.core.network.utils.parseErrorResponse
import com.vk.push.core.network.utils.toAppInfo
import com.yandex.alice.alicepro.AliceProSubscriptionController
import com.yandex.alice.alicepro.SubscriptionResponse
import com.yandex.div.svg.`SvgDivImageLoader$loadImage$2$1`
import com.yandex.iot.qr.core.QrResult
import com.yandex.iot.qr.ui.model.QrAction
import com.yandex.iot.qr.ui.model.QrModel
import com.yandex.iot.qr.ui.model.QrReducer
import com.yandex.iot.qr.ui.model.QrUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.rustore.sdk.appupdate.k
import ru.rustore.sdk.pushclient.credentials.d
import com.yandex.iot.qr.core.`QrResult$Error`
import com.yandex.iot.qr.core.`QrResult$ValidatedText`
import com.yandex.alice.alicepro.`SubscriptionResponse$Failure`
import com.yandex.alice.alicepro.`SubscriptionResponse$Success`

/**
 * Several suspend lambdas in one class, selected by [classId]; [captured] and [owner]
 * hold the values each of them captured.
 */
class StoreWireWithLambda private constructor(
    private val classId: Int,
    private val captured: Any?,
    private val owner: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Unlike the four-argument constructor, the first value becomes captured and the second
     * becomes owner.
     */
    constructor(first: Any?, second: Any?, classId: Int) : this(classId, first, second)

    /**
     * The first two arguments go in reverse order: the first becomes owner and the second becomes
     * captured. The flag is never read.
     */
    constructor(owner: Any?, captured: Any?, flag: Boolean, classId: Int) : this(classId, captured, owner)

    constructor(owner: Any?, classId: Int) : this(classId, null, owner)

    /**
     * Dispatches on classId. Any id outside 0 to 28 falls through to the last branch, which casts
     * captured to AliceProSubscriptionController.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (classId) {
            0 -> {
                val model = owner as QrModel
                val action = argument as QrAction
                // Both reads return the same value. The first is kept only for the equality check
                // before the write.
                val oldState = model.states.value
                val state = model.states.value
                val newState = when (action) {
                    is QrAction.ActivityOpen -> state.copy(data = action.qrData)
                    QrAction.ShowPreview ->
                        state.copy(uiState = QrReducer.toUiState(QrReducer.requireData(state), false))
                    QrAction.ShowWrongQrPopup ->
                        state.copy(uiState = QrReducer.toUiState(QrReducer.requireData(state), true))
                    is QrAction.ShowPermissionRequest -> {
                        // The reject button exists only when the scanned data carries redirect
                        // text. Otherwise it is null.
                        val button = state.data?.redirectButtonText?.let { QrUiState.RejectButton(it) }
                        state.copy(uiState = QrUiState.PermissionsRequired(action.permissions, action.ts, button))
                    }
                    QrAction.HideWrongQrPopup ->
                        state.copy(uiState = QrReducer.toUiState(QrReducer.requireData(state), false))
                    is QrAction.OpenManual -> {
                        val screen = QrReducer.toUiState(QrReducer.requireData(state), false)
                        val manual = QrUiState.Manual(action.title, action.imageUrl)
                        state.copy(
                            uiState = QrUiState.PreviewScreen(screen.title, screen.wrongQrPopup, screen.tip, manual)
                        )
                    }
                    is QrAction.AcceptText ->
                        QrReducer.finishedWithResult(state, `QrResult$ValidatedText`(action.text))
                    // Back only closes an open manual and returns to the preview. Without a
                    // manual, it finishes the flow with Cancelled.
                    QrAction.Back -> {
                        val screen = state.uiState as? QrUiState.PreviewScreen
                        if (screen?.manual != null) {
                            state.copy(uiState = QrReducer.toUiState(QrReducer.requireData(state), false))
                        } else {
                            QrReducer.finishedWithResult(state, QrResult.Cancelled)
                        }
                    }
                    QrAction.Reject -> QrReducer.finishedWithResult(state, QrResult.Rejected)
                    is QrAction.SomethingNastyHappened -> QrReducer.finishedWithResult(state, `QrResult$Error`.INSTANCE)
                    QrAction.CheckPermissions, is QrAction.NewScanData -> state
                }
                // Skips the write when the reduced state equals the current one. This happens for
                // CheckPermissions and NewScanData, which return the state unchanged.
                if (oldState != newState) {
                    model.states.value = newState
                }
                Unit
            }
            1 -> {
                val runner = owner as BlockRunner<Any?>
                val scope = argument as CoroutineScope
                val liveDataScope = LiveDataScopeImpl(runner.liveData, scope.coroutineContext)
                runner.block(liveDataScope)
                // onDone runs only if the block returns normally. An exception from the block
                // skips it.
                runner.onDone()
                Unit
            }
            2 -> {
                val flow = captured as Flow<Any?>
                flow.collect(`FlowExtKt$flowWithLifecycle$1$1$1`(owner as ProducerScope<Any?>, 0))
                Unit
            }
            3 -> {
                val liveData = owner as LiveData<Any?>
                val scope = argument as ProducerScope<Any?>
                val observer = `FlowLiveDataConversions$asFlow$1$$ExternalSyntheticLambda0`(scope, 0)
                try {
                    withContext(
                        Dispatchers.Main.immediate,
                        suspendFunction<CoroutineScope, Any?>(`DataStoreImplApp$data$1$3`(liveData, observer, null, 3))
                    )
                    // Suspends until the producer is cancelled, so everything set up in the first
                    // step stays in place while the flow is collected.
                    awaitCancellation()
                } finally {
                    // By the time this runs the coroutine is already cancelled. Without
                    // NonCancellable, withContext would throw at once and this second step would
                    // never run.
                    withContext(
                        Dispatchers.Main.immediate + NonCancellable,
                        suspendFunction<CoroutineScope, Any?>(`DataStoreImplApp$data$1$3`(liveData, observer, null, 4))
                    )
                }
            }
            // Kinds 4, 5, 11, 17, 18, 20, 21 and 22 cut: copies of library internals (lifecycle's
            // pausing dispatcher, the PDF view's error flow, Room's connection and invalidation
            // internals, coil's painter request); no file creates them.
            6 -> {
                val scope = owner as LiveDataScopeImpl<Any?>
                scope.target.clearSource()
                scope.target.value = captured
                Unit
            }
            7 -> {
                suspendFunction<CoroutineScope, Any?>(owner)(argument as CoroutineScope)
                Unit
            }
            8 -> {
                val document = captured as SandboxedPdfDocument
                val source = owner as SandboxedPdfDocument.PageBitmapSource
                document.withDocument(`PdfView$$ExternalSyntheticLambda2`(source, 9))
                Unit
            }
            9 -> (captured as PageMetadataLoader)._pageInfos
                .collect(`PdfView$startCollectingData$5$1`(owner as PdfView, 1))
            // Collecting a SharedFlow never completes normally, so this branch ends only through
            // cancellation or an exception.
            10 -> ((captured as d).e as SharedFlow<Any?>)
                .collect(`PdfView$startCollectingData$5$1`(owner as PdfView, 6))
            12 -> {
                (captured as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                    .deleteRegistrations(owner as DeletionRequest)
                Unit
            }
            13 -> {
                (captured as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                    .registerSource(owner as SourceRegistrationRequest)
                Unit
            }
            14 -> {
                (captured as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                    .registerTrigger(owner as Uri)
                Unit
            }
            15 -> {
                (captured as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                    .registerWebSource(owner as WebSourceRegistrationRequest)
                Unit
            }
            16 -> {
                (captured as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                    .registerWebTrigger(owner as WebTriggerRegistrationRequest)
                Unit
            }
            // Passes the ref's current element, read at invocation time, rather than the ref
            // itself.
            19 -> suspendFunction<Any?, Any?>(captured)((owner as Ref.ObjectRef<*>).element)
            23 -> (owner as UseCase<Any?, Any?>).run(captured)
            24 -> {
                val slab = owner as BindableSlab<Any>
                val pendingData = slab.pendingData
                // The pending data is cleared only after performBind returns. If binding throws,
                // the data stays pending for the next attempt.
                if (pendingData != null) {
                    slab.performBind(pendingData)
                    slab.pendingData = null
                }
                Unit
            }
            25 -> {
                // This branch is the same as case 24 but for the BindableSlab in
                // com.evraro.slab.
                val slab = owner as com.evraro.slab.BindableSlab<Any>
                val pendingData = slab.pendingData
                if (pendingData != null) {
                    slab.performBind(pendingData)
                    slab.pendingData = null
                }
                Unit
            }
            26 -> {
                val sender = owner as BaseAnalyticsSender
                for (event in sender.eventsQueue) {
                    sender.handleEvent(event)
                }
                Unit
            }
            // runInterruptible runs the block on the current context and turns coroutine
            // cancellation into a thread interrupt, so a blocking call inside the block can be
            // stopped.
            27 -> runInterruptible<Any?>(block = k(1, captured as DeviceIdRemoteDataSource, owner as Uri))
            28 -> {
                val api = owner as MasterHostApi
                val urlBuilder = api.hostInfoProvider.hostInfoHttpBuilder
                urlBuilder.addPathSegments("v1/multihost/all")
                val url = urlBuilder.build()
                val request = Request.Builder().url(url).build()
                val call = api.okHttpClient.newCall(request)
                try {
                    val response = call.await()
                    // The response body is read on Dispatchers.IO because reading it may block.
                    val body = withContext(
                        Dispatchers.IO,
                        suspendFunction<CoroutineScope, String>(`CallHandlerKt$handleCall$result$responseData$1`(response, null))
                    )
                    // The error body is checked before the HTTP status. A 2xx response whose body
                    // is an error payload still yields a failure that carries the parsed code.
                    if (hasErrorBody(body)) {
                        val error = parseErrorResponse(body)
                        Result.failure(VkpnsRequestWithErrorBodyException(error.toString(), error.code))
                    } else if (response.isSuccessful) {
                        Result.success(AppInfoJsonParser.parseAppInfoList(body).map { it.toAppInfo() })
                    } else {
                        Result.failure(VkpnsRequestException(response.message, response.code))
                    }
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            else -> {
                val controller = captured as AliceProSubscriptionController
                val repository = controller.aliceProSubscriptionRepository.get().get()
                // A success result is handed over on Dispatchers.Main. A failure is only reported
                // to monitoring and nothing else happens with it.
                when (val response = repository.aliceProRequestExecutor.execute()) {
                    is `SubscriptionResponse$Success` -> withContext(
                        Dispatchers.Main,
                        suspendFunction<CoroutineScope, Any?>(
                            `SvgDivImageLoader$loadImage$2$1`(response, controller, owner, null, 7)
                        )
                    )
                    is `SubscriptionResponse$Failure` -> controller.monitoring.serverError(18, response.t)
                }
                // The flag is cleared after either response type. It stays set only when execute()
                // throws.
                controller.preferences.mPreferencesProvider.setValue("alice_pro_api_request_first_launch", false)
                Unit
            }
        }
    }

    // The captured lambda objects implement the suspend function interface only at the bytecode level.
    @Suppress("UNCHECKED_CAST")
    private fun <P, R> suspendFunction(function: Any?): suspend (P) -> R = function as suspend (P) -> R
}
