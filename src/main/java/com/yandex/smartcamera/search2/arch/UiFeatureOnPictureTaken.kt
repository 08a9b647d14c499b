/*
 * Turns a parent PictureTaken action into the matching child's PictureTaken action, wraps it in
 * the parent action for that child, and emits it to a flow collector. Each function emits exactly
 * one value and suspends until the collector takes it. The collector is typed Any?, so nothing
 * here limits what else flows through it.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature

import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries both startTime and data across, unlike the three functions below.
 */
suspend fun FlowCollector<Any?>.emitFreezeTaken(action: Action.PictureTaken) {
    emit(
        Action.Freeze(
            action = FreezeFeature.Action.PictureTaken(
                startTime = action.startTime,
                data = action.data,
            )
        )
    )
}

/**
 * Forwards only the image bytes; startTime is dropped here.
 */
suspend fun FlowCollector<Any?>.emitMultimodalLiveTaken(action: Action.PictureTaken) {
    emit(
        Action.MultimodalLive(
            action = MultimodalLiveFeature.Action.PictureTaken(
                data = action.data,
            )
        )
    )
}

suspend fun FlowCollector<Any?>.emitComplimentsLiveTaken(action: Action.PictureTaken) {
    emit(
        Action.ComplimentsLive(
            action = ComplimentsLiveFeature.Action.PictureTaken(
                data = action.data,
            )
        )
    )
}

suspend fun FlowCollector<Any?>.emitAttachTakePicture(action: Action.PictureTaken) {
    emit(
        Action.AttachTakePicture(
            action = TakePictureFeature.Action.PictureTaken(
                data = action.data,
            )
        )
    )
}
