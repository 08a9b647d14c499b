/*
 * Wraps a RealtimeFeature state as one State case and offers a default built from fresh tracker
 * and detections-view states.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.search2.realtime.arch.DetectionsViewFeature
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature

data class Realtime(
    val state: RealtimeFeature.State,
) : State {
    /**
     * The six nulls fill the remaining parameters by position, so this constructor depends on
     * RealtimeFeature.State keeping that parameter order.
     */
    constructor() : this(
        state = RealtimeFeature.State(
            TrackerFeature.State(),
            DetectionsViewFeature.State(),
            null,
            null,
            null,
            null,
            null,
            null,
        )
    )
}
