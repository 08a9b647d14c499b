package com.yandex.browser.speech.alice.activation

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.speech.alice.activation.`AliceActivationController$CloseAliceTabObserver` as CloseAliceTabObserver

/**
 * Leaves the Alice tab when asked, then activates Alice again, for [CloseAliceTabObserver].
 * Moved out of MainRootRunnable (kind 20).
 */
class `AliceActivationController$CloseAliceTabObserver$BackToAliceRunnable`(private val target: CloseAliceTabObserver) : Runnable {
    override fun run() {
        val observer = target as CloseAliceTabObserver
        val controller3 = observer.activationController
        // The tab is left via go-back only when mCloseTab is set; reactivation happens
        // either way.
        if (observer.mCloseTab) {
            controller3.mTabManager.tryGoBack()
        }
        controller3.mActivator.activate(ActivationEntry.BACK_TO_ALICE, null)
        return
    }
}
