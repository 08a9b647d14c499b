package com.yandex.browser.standalonecloud

import android.os.Bundle
import android.view.View

/**
 * The controller of a session opened while the keyguard blocks it: it ends the session at once.
 * Moved with its bodies unchanged from the shared androidx.appcompat.app.AppCompatDelegateImplAdapter
 * (classId 1), beside its only creator.
 */
class `StandaloneCloudInteractionSession$LockedSessionController`(
    @JvmField val target: StandaloneCloudInteractionSession,
) : StandaloneCloudSessionController {

    override fun onCreateContentView(): View? {
        return null
    }

    override fun onShow(metadata: Bundle) {
    }

    override fun onCreate() {
        // UI is disabled before finish() so the ending session runs with its UI already off.
        val standaloneCloudInteractionSession = target
        standaloneCloudInteractionSession.setUiEnabled(false)
        standaloneCloudInteractionSession.finish()
    }

    override fun onHide() {
    }

    override fun onBackPressed() {
    }

    override fun onDestroy() {
    }

    override fun onCloseSystemDialogs() {
    }
}
