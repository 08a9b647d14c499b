package com.yandex.alice.huawei

/**
 * Posted by WakeupManager$ProxyListener.onInit: the wakeup proxy finished its init, so the waiting
 * listeners are told on the main thread. Moved, body unchanged, out of
 * com.evraro.slab.SlabController$$ExternalSyntheticLambda0 (kind 6).
 */
class `WakeupManager$Runnable`(private val owner: WakeupManager) : Runnable {
    override fun run() {
        for (listener in owner.onInitializedListeners) {
            (listener as () -> Any?).invoke()
        }
    }
}
