package com.yandex.alice

import com.yandex.alice.impl.DefaultAlicePreferences

/**
 * The session's reaction to a change of "is_silent_mode" (once the preferences' notifier's
 * kind 0): the session's silent flag follows the preference.
 */
class DialogSessionSilentModeObserver(private val session: DialogSession) : Runnable {
    override fun run() {
        session.silentMode = (session.preferences as DefaultAlicePreferences).isSilentMode
    }
}
