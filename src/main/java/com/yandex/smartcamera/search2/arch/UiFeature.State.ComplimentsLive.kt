/*
 * Wraps a ComplimentsLiveFeature state as one case of State.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature

data class ComplimentsLive(
    val state: ComplimentsLiveFeature.State,
) : State {
    /**
     * The no-argument constructor starts from the child's default state.
     */
    constructor() : this(
        state = ComplimentsLiveFeature.State()
    )
}
