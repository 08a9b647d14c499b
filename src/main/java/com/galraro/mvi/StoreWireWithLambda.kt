/*
 * Packs several suspend callbacks into one function object, and an integer kind fixed at
 * construction picks which one `invoke` runs. The secondary constructors place their arguments
 * into the same two slots, `captured` and `owner`, in differing orders. Kind 0 turns a QR screen
 * action into a new `QrModel` state and publishes it only when it changed. Other kinds push a
 * value into a live-data scope, forward a request to the ad measurement manager, run a use case,
 * bind pending slab data, or run an Alice Pro subscription request. Most kinds return `Unit`.
 */
package com.galraro.mvi

import android.net.Uri
import androidx.lifecycle.LiveDataScopeImpl
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.galraro.cookies.domain.UseCase
import com.galraro.slab.BindableSlab
import com.yandex.alice.alicepro.AliceProSubscriptionController
import com.yandex.alice.alicepro.SubscriptionResponse
import com.yandex.div.svg.`SvgDivImageLoader$loadImage$2$1`
import com.yandex.iot.qr.core.QrResult
import com.yandex.iot.qr.ui.model.QrAction
import com.yandex.iot.qr.ui.model.QrModel
import com.yandex.iot.qr.ui.model.finishedWithResult
import com.yandex.iot.qr.ui.model.requireData
import com.yandex.iot.qr.ui.model.toUiState
import com.yandex.iot.qr.ui.model.QrUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
     * Arguments keep their order here: `first` becomes `captured` and `second` becomes `owner`.
     */
    constructor(first: Any?, second: Any?, classId: Int) : this(classId, first, second)

    /**
     * Unlike the constructor above, `owner` comes first and lands in the `owner` slot; `flag` is
     * accepted but not stored.
     */
    constructor(owner: Any?, captured: Any?, flag: Boolean, classId: Int) : this(classId, captured, owner)

    /**
     * `captured` stays null, so only kinds that read just `owner` fit this constructor, for
     * example 0, 6, 7, 24 and 25.
     */
    constructor(owner: Any?, classId: Int) : this(classId, null, owner)

    /**
     * A `classId` not matched below falls to the subscription branch. Kinds 19 and 23 return the
     * called function's result; every other kind returns `Unit`.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (classId) {
            0 -> {
                // A wrong `owner` or `argument` type fails here with `ClassCastException`.
                val model = owner as QrModel
                val action = argument as QrAction
                // This snapshot is kept only for the equality check at the end, which decides
                // whether to publish.
                val oldState = model.states.value
                val state = model.states.value
                val newState = when (action) {
                    is QrAction.ActivityOpen -> state.copy(data = action.qrData)
                    // `ShowPreview` and `HideWrongQrPopup` rebuild the preview with the popup flag
                    // false, while `ShowWrongQrPopup` passes true; `!!` throws if `requireData`
                    // yields null.
                    QrAction.ShowPreview ->
                        state.copy(uiState = toUiState(requireData(state)!!, false))
                    QrAction.ShowWrongQrPopup ->
                        state.copy(uiState = toUiState(requireData(state)!!, true))
                    is QrAction.ShowPermissionRequest -> {
                        // A reject button is offered only when the data carries redirect button
                        // text; otherwise it is null.
                        val button = state.data?.redirectButtonText?.let { QrUiState.RejectButton(it) }
                        state.copy(uiState = QrUiState.PermissionsRequired(action.permissions, action.ts, button))
                    }
                    QrAction.HideWrongQrPopup ->
                        state.copy(uiState = toUiState(requireData(state)!!, false))
                    is QrAction.OpenManual -> {
                        // The plain preview is built first so its title, popup flag and tip carry
                        // over unchanged into the screen that adds the manual.
                        val screen = toUiState(requireData(state)!!, false)
                        val manual = QrUiState.Manual(action.title, action.imageUrl)
                        state.copy(
                            uiState = QrUiState.PreviewScreen(screen.title, screen.wrongQrPopup, screen.tip, manual)
                        )
                    }
                    is QrAction.AcceptText ->
                        finishedWithResult(state, `QrResult$ValidatedText`(action.text))
                    // `Back` first closes an open manual. For example, a `PreviewScreen` with a
                    // manual becomes a plain preview, while a `PermissionsRequired` screen
                    // finishes with `Cancelled`.
                    QrAction.Back -> {
                        val screen = state.uiState as? QrUiState.PreviewScreen
                        if (screen?.manual != null) {
                            state.copy(uiState = toUiState(requireData(state)!!, false))
                        } else {
                            finishedWithResult(state, QrResult.Cancelled)
                        }
                    }
                    QrAction.Reject -> finishedWithResult(state, QrResult.Rejected)
                    is QrAction.SomethingNastyHappened -> finishedWithResult(state, `QrResult$Error`.INSTANCE)
                    // These actions return the same state, so the check below skips the write.
                    QrAction.CheckPermissions, is QrAction.NewScanData -> state
                }
                // The model writes only when `equals` sees a difference, so observers of `states`
                // get no repeated value.
                if (oldState != newState) {
                    model.states.value = newState
                }
                Unit
            }
            // Kind 1 cut: a copy of the lifecycle library's live-data block runner; no file creates it.
            // Kinds 2 and 3 cut: copies of the lifecycle library's flow and live-data adapters; no
            // file creates them.
            // Kinds 4, 5, 11, 17, 18, 20, 21 and 22 cut: copies of library internals (lifecycle's
            // pausing dispatcher, the PDF view's error flow, Room's connection and invalidation
            // internals, coil's painter request); no file creates them.
            6 -> {
                // `owner` is the live-data scope and `captured` is the value to emit.
                val scope = owner as LiveDataScopeImpl<Any?>
                // Clearing the source first means the target ends up holding `captured` rather
                // than a value from a previously attached source.
                scope.target.clearSource()
                scope.target.value = captured
                Unit
            }
            7 -> {
                // `owner` is a suspend block run with the caller's scope; its result is dropped.
                suspendFunction<CoroutineScope, Any?>(owner)(argument as CoroutineScope)
                Unit
            }
            // Kinds 8-10 cut: copies of the PDF viewer's internal collectors; no file creates them.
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
            // The ref's `element` is read when `invoke` runs, not at construction, so later
            // assignments to it are seen.
            19 -> suspendFunction<Any?, Any?>(captured)((owner as Ref.ObjectRef<*>).element)
            // The use case's result is returned as is.
            23 -> (owner as UseCase<Any?, Any?>).run(captured)
            24 -> {
                val slab = owner as BindableSlab<Any>
                // Nothing happens when no data is pending. Clearing it after binding keeps a
                // second call from binding the same data again.
                val pendingData = slab.pendingData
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
            // Kinds 26-28 cut: copies of the push library's analytics and network internals; no
            // file creates them.
            else -> {
                // `captured` must be the controller here, and `owner` is handed on to the success
                // handler.
                val controller = captured as AliceProSubscriptionController
                val repository = controller.aliceProSubscriptionRepository.get().get()
                // On success the handler runs on the main dispatcher with the response, controller
                // and `owner`. On failure the error `t` is reported to monitoring with code 18.
                when (val response = repository.aliceProRequestExecutor.execute()) {
                    is `SubscriptionResponse$Success` -> withContext(
                        Dispatchers.Main,
                        suspendFunction<CoroutineScope, Any?>(
                            `SvgDivImageLoader$loadImage$2$1`(response, controller, owner, null, 7)
                        )
                    )
                    is `SubscriptionResponse$Failure` -> controller.monitoring.serverError(18, response.t)
                }
                // The first-launch flag is set to false after either response type, but it is not
                // reached if `execute` throws.
                controller.preferences.mPreferencesProvider.setValue("alice_pro_api_request_first_launch", false)
                Unit
            }
        }
    }

    // The captured lambda objects implement the suspend function interface only at the bytecode level.
    @Suppress("UNCHECKED_CAST")
    private fun <P, R> suspendFunction(function: Any?): suspend (P) -> R = function as suspend (P) -> R
}
