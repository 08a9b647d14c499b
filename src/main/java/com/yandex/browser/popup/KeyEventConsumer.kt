package com.yandex.browser.popup

import android.view.KeyEvent
import android.view.ViewGroup

/**
 * Consumes a tracked key press (DOWN then UP) or hands the event to the view's superclass.
 * The key-event consumer role of coil.util._FileSystems, moved out, bodies unchanged.
 */
abstract class KeyEventConsumer {

    abstract fun callSuperConsume(event: KeyEvent): Boolean

    open fun consumeOrCallSuper(group: ViewGroup, event: KeyEvent): Boolean {
        if (shouldConsume(event)) {
            // Without a dispatcher state nothing can be tracked, so the event goes to the
            // superclass.
            val dispatcherState = group.getKeyDispatcherState() ?: return callSuperConsume(event)
            // Tracking starts only on the first DOWN. Repeated DOWNs and other actions fall
            // through to the superclass.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                dispatcherState.startTracking(event, group)
                return true
            }
            // onConsume runs only for an UP that ends a tracked, uncancelled press.
            if (event.action == KeyEvent.ACTION_UP && dispatcherState.isTracking(event) && !event.isCanceled) {
                return onConsume(event)
            }
        }
        return callSuperConsume(event)
    }

    abstract fun onConsume(event: KeyEvent): Boolean

    abstract fun shouldConsume(event: KeyEvent): Boolean
}
