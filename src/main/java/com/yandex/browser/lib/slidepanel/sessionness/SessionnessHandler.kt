/*
 * Turns activator events into a session hook for subclasses: construction registers one listener
 * with the activator, and each subclass decides what a new session resets. Nothing here removes
 * the listener.
 */
package com.yandex.browser.lib.slidepanel.sessionness

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.SimpleActivationListener

/** Calls [onNewSession] each time the activator starts a sessionness activation. */
internal abstract class SessionnessHandler(activator: Activator) {
    init {
        activator.addActivationListener(object : SimpleActivationListener() {
            override fun onActivationStart(info: ActivationInfo) {
                // Activation starts with any other entry are ignored, so only the SESSIONNESS
                // entry reaches the hook.
                if (info.mEntry == ActivationEntry.SESSIONNESS) onNewSession()
            }
        })
    }

    abstract fun onNewSession()
}
