/*
 * Defines the closed set of actions the parent feature accepts. One carries a captured picture's
 * bytes and start time. Four wrap an action of a child feature, so it can be routed to that child.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature

sealed interface Action {

    /**
     * Only the freeze route forwards startTime; every other route forwards data alone.
     */
    class PictureTaken(internal val data: ByteArray, internal val startTime: Long) : Action

    class ComplimentsLive(internal val action: ComplimentsLiveFeature.Action) : Action
    class AttachTakePicture(internal val action: TakePictureFeature.Action) : Action
    class Freeze(internal val action: FreezeFeature.Action) : Action
    class MultimodalLive(internal val action: MultimodalLiveFeature.Action) : Action
}
