package com.yandex.browser.standalonecloud

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * The standalone cloud session's destroy observer (moved from flex.engine's
 * DocumentEngineContainerLifecycleObserver, kind 1).
 */
class `StandaloneCloudSessionLifecycleOwner$DestroyObserver`(
    val outer: StandaloneCloudSessionLifecycleOwner,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val destroyListenersBackward = outer.destroyListenersBackward
        // The cursor is rewound before hasNext, so an earlier pass cannot leave it
        // exhausted. At most one listener is read.
        destroyListenersBackward.rewind()
        if (destroyListenersBackward.hasNext()) {
            destroyListenersBackward.next()
            `mx$$ExternalSyntheticLambda0`.`m$1`()
        }
    }
}
