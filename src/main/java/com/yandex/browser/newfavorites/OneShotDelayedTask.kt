package com.yandex.browser.newfavorites

import android.os.Handler
import android.os.Looper

/**
 * A main-thread handler with the delay its owner posts with. Owners clear the handler before
 * posting again, so at most one post stays pending. The no-argument form has no delay of its own.
 */
class OneShotDelayedTask(@JvmField val delay: Long = 0L) {
    @JvmField val handler = Handler(Looper.getMainLooper())
}
