/*
 * Small suspend extension helpers that push fixed commands or actions into a command processor or
 * a flow collector, so callers need not build launcher, connection, payment, camera, tracker, feed
 * or input-dialog values themselves. Most take FlowCollector<Any>, so they can all feed one
 * untyped action flow, while two accept only ConnectStatusEnum or PaymentMethodsInfo collectors.
 * Each one suspends for as long as the collector's emit does. No state is shared between them.
 */
package com.yandex.alice.io

import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.sdk.`LauncherCommand$Launch`
import com.yandex.iot.cherry.js.dto.connect.ConnectStatusEnum
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod.NewCard
import com.yandex.smartcam.screen.controller.tca.Action.CameraPermission
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionAction$RequestPermission` as RequestPermission
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionAction$Resume`
import com.yandex.smartcamera.camera.tracking.TrackerFeature.Action.Delegated as TrackerDelegated
import com.yandex.smartcamera.camera.tracking.TrackerFeature.DelegatedAction.ResetDetections
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Feature.Action.Start as FeedStart
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature.Action.Delegated as ImageDelegated
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature.DelegatedAction.ClearText
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature.DelegatedAction.EditText
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature.Action.Delegated as AttachmentDelegated
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature.DelegatedAction.OnAttachEmpty
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.Action.ActivateVoice
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.Action.Delegated as DialogDelegated
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.Action.Voice
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.DelegatedAction.DialogHidden
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.DelegatedAction.TakePhoto
import com.yandex.smartcamera.multimodal.arch.VoiceFeature.Action.Start as VoiceStart
import com.yandex.smartcamera.multimodal.arch.VoiceFeature.Action.Stop as VoiceStop
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CompositeCommandProcessor.launchApp() {
    // Passes the singleton launch command, so repeated calls hand perform the same instance.
    perform(`LauncherCommand$Launch`.INSTANCE)
}

suspend fun FlowCollector<ConnectStatusEnum>.emitError() {
    emit(ConnectStatusEnum.ERROR)
}

// The pay IntentContext helpers (removeDialogSideEffect, gainFocusCvvSideEffect, the reducer*
// helpers and backPressedSideEffect) are cut: no file calls them and they carry missing
// references.

internal suspend fun FlowCollector<PaymentMethodsInfo>.emitNewCardPaymentMethods() {
    // Builds a fresh value from two empty sets, a null and the NewCard selection, so every call
    // emits an equal payload.
    emit(
        PaymentMethodsInfo(
            emptySet(),
            emptySet(),
            null,
            NewCard,
        )
    )
}

suspend fun FlowCollector<Any>.emitAfterDelay() {
    // Suspends for 3000 ms without blocking the thread; if the collecting coroutine is cancelled
    // during the wait, Unit is never emitted.
    delay(3000)
    emit(Unit)
}

suspend fun FlowCollector<Any>.emitRequestCameraPermission() {
    // Builds a new RequestPermission with false on each call and wraps it in CameraPermission.
    emit(
        CameraPermission(RequestPermission(false))
    )
}

suspend fun FlowCollector<Any>.emitResumeCameraPermission() {
    emit(
        CameraPermission(`CameraPermissionAction$Resume`.INSTANCE)
    )
}

suspend fun FlowCollector<Any>.emitResetDetections() {
    // The tracker's delegated action is wrapped in its feature's Delegated action before it is
    // emitted.
    emit(TrackerDelegated(ResetDetections))
}

suspend fun FlowCollector<Any>.emitFeedStart() {
    emit(FeedStart)
}

suspend fun FlowCollector<Any>.emitClearText() {
    // ClearText and EditText both travel inside the same ImageDelegated wrapper, so only the inner
    // action tells them apart.
    emit(ImageDelegated(ClearText))
}

suspend fun FlowCollector<Any>.emitEditText() {
    emit(ImageDelegated(EditText))
}

suspend fun FlowCollector<Any>.emitAttachEmpty() {
    emit(AttachmentDelegated(OnAttachEmpty))
}

suspend fun FlowCollector<Any>.emitVoiceStop() {
    // Voice wraps the VoiceFeature stop action as an InputDialogFeature action.
    emit(Voice(VoiceStop))
}

suspend fun FlowCollector<Any>.emitVoiceStart() {
    emit(Voice(VoiceStart))
}

suspend fun FlowCollector<Any>.emitTakePhoto() {
    emit(DialogDelegated(TakePhoto))
}

suspend fun FlowCollector<Any>.emitVoiceStopAndDialogHidden() {
    // The voice stop is emitted before the dialog-hidden action; if the first emit throws, the
    // second never runs.
    emit(Voice(VoiceStop))
    emit(DialogDelegated(DialogHidden))
}

suspend fun FlowCollector<Any>.emitActivateVoice() {
    emit(ActivateVoice)
}
