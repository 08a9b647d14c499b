/*
 * Private suspend extension helpers on a FlowCollector of Any? each emit one or two fixed feature
 * actions into whatever flow calls them. The actions come at three wrapping depths:
 * SearchV2Mode.Action wrapping a Ui or Camera action, a bare UiFeature.Action, and a bare
 * FreezeFeature.Action. The Any? element type lets one collector take all of them. The helpers
 * share no state, and each suspends until the collector accepts its emission, so call order is
 * emission order.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.camera.CameraFeature
import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits at the UiFeature.Action level with no SearchV2Mode.Action wrapper, unlike the Ui and
 * Camera helpers below.
 */
private suspend fun FlowCollector<Any?>.emitRealtimeDestroy() {
    emit(UiFeature.Action.Realtime(RealtimeFeature.Action.Destroy))
}

private suspend fun FlowCollector<Any?>.emitAttachTakePictureClosePressed() {
    // Three layers deep: the TakePictureFeature action sits in AttachTakePicture, inside
    // SearchV2Mode.Action.Ui.
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.AttachTakePicture(TakePictureFeature.Action.ClosePressed)))
}

private suspend fun FlowCollector<Any?>.emitCameraPause() {
    emit(SearchV2Mode.Action.Camera(CameraFeature.Action.Pause))
}

private suspend fun FlowCollector<Any?>.emitUiStart() {
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.Start))
}

private suspend fun FlowCollector<Any?>.emitCameraStart() {
    emit(SearchV2Mode.Action.Camera(CameraFeature.Action.Start))
}

private suspend fun FlowCollector<Any?>.emitUiStopTracking() {
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.StopTracking))
}

private suspend fun FlowCollector<Any?>.emitUiStartTracking() {
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.StartTracking))
}

private suspend fun FlowCollector<Any?>.emitUiDestroyThenCameraDestroy() {
    // The two emits run in sequence, so the Camera Destroy goes out only after the collector has
    // returned from handling the Ui Destroy. If that first emit throws, the second is skipped.
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.Destroy))
    emit(SearchV2Mode.Action.Camera(CameraFeature.Action.Destroy))
}

private suspend fun FlowCollector<Any?>.emitUiFreezeBackPressed() {
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.Freeze(FreezeFeature.Action.BackPressed)))
}

private suspend fun FlowCollector<Any?>.emitUiMultimodalLiveBackPressed() {
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.MultimodalLive(MultimodalLiveFeature.Action.BackPressed)))
}

private suspend fun FlowCollector<Any?>.emitAttachTakePictureBackPressed() {
    emit(SearchV2Mode.Action.Ui(UiFeature.Action.AttachTakePicture(TakePictureFeature.Action.BackPressed)))
}

/**
 * Builds the same action as emitCameraStart.
 */
private suspend fun FlowCollector<Any?>.emitCameraStartAgain() {
    emit(SearchV2Mode.Action.Camera(CameraFeature.Action.Start))
}

/**
 * Builds the same action as emitCameraPause.
 */
private suspend fun FlowCollector<Any?>.emitCameraPauseAgain() {
    emit(SearchV2Mode.Action.Camera(CameraFeature.Action.Pause))
}

private suspend fun FlowCollector<Any?>.emitFreezeDestroy() {
    // Like emitRealtimeDestroy, this wraps only in UiFeature.Action, not SearchV2Mode.Action.
    emit(UiFeature.Action.Freeze(FreezeFeature.Action.Destroy))
}

private suspend fun FlowCollector<Any?>.emitMultimodalLiveButtonClicked() {
    emit(UiFeature.Action.MultimodalLive(MultimodalLiveFeature.Action.MultimodalButtonClicked))
}

private suspend fun FlowCollector<Any?>.emitFreezeExternalClose() {
    emit(UiFeature.Action.Freeze(FreezeFeature.Action.ExternalClose))
}

/**
 * Each call constructs a new Delegated with RequestPhoto, the only delegated action. emitDelegatedSecond sends an
 * identically constructed one.
 */
private suspend fun FlowCollector<Any?>.emitDelegatedFirst() {
    emit(UiFeature.Action.Delegated(UiFeature.DelegatedAction.RequestPhoto))
}

private suspend fun FlowCollector<Any?>.emitDelegatedSecond() {
    emit(UiFeature.Action.Delegated(UiFeature.DelegatedAction.RequestPhoto))
}

private suspend fun FlowCollector<Any?>.emitRealtimeTrackerStart() {
    // The tracker action is wrapped twice, in RealtimeFeature.Action.Tracker and then
    // UiFeature.Action.Realtime, with no SearchV2Mode layer.
    emit(UiFeature.Action.Realtime(RealtimeFeature.Action.Tracker(TrackerFeature.Action.Start)))
}

private suspend fun FlowCollector<Any?>.emitRealtimeTrackerStop() {
    emit(UiFeature.Action.Realtime(RealtimeFeature.Action.Tracker(TrackerFeature.Action.Stop)))
}

private suspend fun FlowCollector<Any?>.emitFreezeStartFirst() {
    // Emits a bare FreezeFeature.Action, the innermost level used here. The second through fifth
    // Start helpers emit this same action.
    emit(FreezeFeature.Action.Start)
}

private suspend fun FlowCollector<Any?>.emitFreezeDelegatedClose() {
    // Delegated Close is emitted again, identically, by emitFreezeDelegatedCloseAgain.
    emit(FreezeFeature.Action.Delegated(FreezeFeature.DelegatedAction.Close))
}

private suspend fun FlowCollector<Any?>.emitFreezeStartSecond() {
    emit(FreezeFeature.Action.Start)
}

private suspend fun FlowCollector<Any?>.emitFreezeStartThird() {
    emit(FreezeFeature.Action.Start)
}

private suspend fun FlowCollector<Any?>.emitFreezeDelegatedTakePhoto() {
    emit(FreezeFeature.Action.Delegated(FreezeFeature.DelegatedAction.TakePhoto))
}

private suspend fun FlowCollector<Any?>.emitFreezeStartFourth() {
    emit(FreezeFeature.Action.Start)
}

private suspend fun FlowCollector<Any?>.emitFreezePendingBitmapReady() {
    emit(FreezeFeature.Action.PendingBitmapReady)
}

private suspend fun FlowCollector<Any?>.emitFreezeStartFifth() {
    emit(FreezeFeature.Action.Start)
}

private suspend fun FlowCollector<Any?>.emitFreezeDelegatedCloseAgain() {
    emit(FreezeFeature.Action.Delegated(FreezeFeature.DelegatedAction.Close))
}

private suspend fun FlowCollector<Any?>.emitFreezeSearchPerformTabAutoselect() {
    // The SearchFeature action goes inside FreezeFeature.Action.Search, so it arrives at the
    // Freeze level rather than as a bare SearchFeature action.
    emit(FreezeFeature.Action.Search(SearchFeature.Action.PerformTabAutoselect))
}
