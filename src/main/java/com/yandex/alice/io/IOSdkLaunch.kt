package com.yandex.alice.io

import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.sdk.LauncherCommand.Launch
import com.yandex.iot.cherry.js.dto.connect.ConnectStatusEnum
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect.RemoveDialog
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect.GainFocusCvv
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod.NewCard
import com.yandex.pay.base.presentation.views.card.`CardItemView$$ExternalSyntheticLambda0` as CardItemViewReducers
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.passport.`BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0` as PassportReducers
import com.yandex.pay.presentation.features.paymentwebview.PaymentWebViewSideEffect.BackPressed
import com.yandex.payment.divkit.`PressedColorExtensionKt$$ExternalSyntheticLambda0` as PressedColorReducers
import com.yandex.smartcam.screen.controller.tca.Action.CameraPermission
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionAction$RequestPermission` as RequestPermission
import com.yandex.smartcam.screen.controller.tca.CameraPermissionAction.Resume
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

/**
 * Suspends as long as perform does. Any exception from the processor reaches the caller unchanged.
 */
internal suspend fun CompositeCommandProcessor.launchApp() {
    perform(Launch)
}

suspend fun FlowCollector<ConnectStatusEnum>.emitError() {
    emit(ConnectStatusEnum.ERROR)
}

suspend fun IntentContext.removeDialogSideEffect() {
    sideEffect(RemoveDialog)
}

suspend fun IntentContext.gainFocusCvvSideEffect() {
    sideEffect(GainFocusCvv)
}

/**
 * Each reducer helper passes one fixed integer to the wrapped type. Helpers differ only in that
 * number and the type it goes to, so the same number under CardItemViewReducers, PassportReducers
 * or PressedColorReducers is a different reducer.
 */
suspend fun IntentContext.reducerCardItem2() {
    reducer(CardItemViewReducers(2))
}

suspend fun IntentContext.reducerCardItem23() {
    reducer(CardItemViewReducers(23))
}

suspend fun IntentContext.reducerPassport17() {
    reducer(PassportReducers(17))
}

suspend fun IntentContext.reducerPassport18() {
    reducer(PassportReducers(18))
}

suspend fun IntentContext.reducerPassport19() {
    reducer(PassportReducers(19))
}

suspend fun IntentContext.reducerPassport24() {
    reducer(PassportReducers(24))
}

suspend fun IntentContext.reducerPassport25() {
    reducer(PassportReducers(25))
}

suspend fun IntentContext.reducerPressedColor13() {
    reducer(PressedColorReducers(13))
}

suspend fun IntentContext.backPressedSideEffect() {
    sideEffect(BackPressed)
}

/**
 * Builds PaymentMethodsInfo from two empty sets, a null and NewCard, so NewCard is the only
 * non-empty value passed.
 */
suspend fun FlowCollector<PaymentMethodsInfo>.emitNewCardPaymentMethods() {
    emit(
        PaymentMethodsInfo(
            emptySet(),
            emptySet(),
            null,
            NewCard,
        )
    )
}

suspend fun IntentContext.reducerPressedColor24() {
    reducer(PressedColorReducers(24))
}

suspend fun IntentContext.reducerPressedColor25() {
    reducer(PressedColorReducers(25))
}

/**
 * Waits 3000 ms, then emits Unit. If the collecting coroutine is cancelled during the wait, delay
 * throws CancellationException and nothing is emitted.
 */
suspend fun FlowCollector<Any>.emitAfterDelay() {
    delay(3000)
    emit(Unit)
}

/**
 * RequestPermission is always built with false. The flag is fixed for every caller of this helper.
 */
suspend fun FlowCollector<Any>.emitRequestCameraPermission() {
    emit(
        CameraPermission(RequestPermission(false))
    )
}

suspend fun FlowCollector<Any>.emitResumeCameraPermission() {
    emit(
        CameraPermission(Resume)
    )
}

suspend fun FlowCollector<Any>.emitResetDetections() {
    // Both helpers in this group wrap a DelegatedAction in its feature's Delegated action before
    // emitting, so collectors receive the wrapper, not the bare action.
    emit(TrackerDelegated(ResetDetections))
}

suspend fun FlowCollector<Any>.emitFeedStart() {
    emit(FeedStart)
}

suspend fun FlowCollector<Any>.emitClearText() {
    emit(ImageDelegated(ClearText))
}

suspend fun FlowCollector<Any>.emitEditText() {
    emit(ImageDelegated(EditText))
}

suspend fun FlowCollector<Any>.emitAttachEmpty() {
    emit(AttachmentDelegated(OnAttachEmpty))
}

suspend fun FlowCollector<Any>.emitVoiceStop() {
    emit(Voice(VoiceStop))
}

suspend fun FlowCollector<Any>.emitVoiceStart() {
    emit(Voice(VoiceStart))
}

suspend fun FlowCollector<Any>.emitTakePhoto() {
    emit(DialogDelegated(TakePhoto))
}

/**
 * Emits VoiceStop, then DialogHidden, in that order within one call. If the first emit throws,
 * DialogHidden is never emitted.
 */
suspend fun FlowCollector<Any>.emitVoiceStopAndDialogHidden() {
    emit(Voice(VoiceStop))
    emit(DialogDelegated(DialogHidden))
}

suspend fun FlowCollector<Any>.emitActivateVoice() {
    emit(ActivateVoice)
}
