package com.yandex.browser.reminders.sync

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.pilot.impl.lifecycle.PilotServiceCommand

/**
 * Replays [AliceRemindersAuthEventObservable]'s stored pilot service command once the browser
 * process has started.
 * Moved out of MainRoot2 (kind 5).
 */
class `AliceRemindersAuthEventObservable$BrowserLoadingListener`(private val component: AliceRemindersAuthEventObservable) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val aliceRemindersAuthEventObservable =
            component as AliceRemindersAuthEventObservable

        val pilotServiceCommand =
            aliceRemindersAuthEventObservable.mDefaultPortalAccountObserver as PilotServiceCommand?

        if (pilotServiceCommand != null) {
            aliceRemindersAuthEventObservable.maybeNotifyStartCommandWithNative(pilotServiceCommand)
            return
        }
        return
    }
}
