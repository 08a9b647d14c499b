package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature

data class MultimodalLive(
    val state: MultimodalLiveFeature.State,
) : State {
    /**
     * Starts with an empty string, null slots and an open input dialog.
     */
    constructor() : this(
        state = MultimodalLiveFeature.State(
            "",
            null,
            InputDialogFeature.State(startWithSuggests = false),
            null,
        )
    )
}
