package com.yandex.alicekit.core.cloud2

import android.view.ViewGroup
import com.yandex.bricks.BrickViewLifecycle

/**
 * Drives a brick's lifecycle from the view group it is attached to.
 */
interface BrickLifecycleController {
    fun attachTo(viewGroup: ViewGroup, brickViewLifecycle: BrickViewLifecycle)

    fun detach()

    fun canHandleLifecycleEvents(): Boolean

    /** A controller that drives nothing and handles no lifecycle events. */
    object STUB : BrickLifecycleController {
        override fun attachTo(viewGroup: ViewGroup, brickViewLifecycle: BrickViewLifecycle) {}

        override fun detach() {}

        override fun canHandleLifecycleEvents(): Boolean = false
    }
}
