/*
 * Holds a waiting icon consumer and answers it with null when the showable is hidden or the
 * destroy dispatcher fires, first cancelling every callback queued on its handler; destroy also
 * marks the provider destroyed.
 */
package com.yandex.browser.turboapps.wow

import android.os.Handler
import android.widget.ImageView
import com.yandex.browser.root.ActivitiesInit
import org.chromium.base.ObserverList

/**
 * Provides an app icon to a waiting consumer.
 */
internal class WowIconProvider(

    private val splashTuner: ActivitiesInit,

    destroyDispatcher: WowDestroyDispatcher

) : `WowShowDispatcher$Showable` {

    /**
     * With no looper argument, this binds to the looper of the constructing thread.
     */
    private val handler = Handler()

    private var attempt = 0

    private var destroyed = false

    private var waitingConsumer: ((ImageView?) -> Unit)? = null

    init {
        @Suppress("UNCHECKED_CAST")
        (destroyDispatcher.listeners as ObserverList<`WowDestroyDispatcher$DestroyListener`>)
            .addObserver(`WowDestroyDispatcher$DestroyListener`(::onDestroy))
    }

    override fun onHide() {
        handler.removeCallbacksAndMessages(null)
        waitingConsumer?.invoke(null)
        // Cleared after the call so a later hide or destroy cannot answer the same consumer twice.
        waitingConsumer = null
    }

    private fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        waitingConsumer?.invoke(null)
        waitingConsumer = null
        destroyed = true
    }
}
