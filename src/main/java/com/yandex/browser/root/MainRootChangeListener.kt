/*
 * Reacts to preference changes, choosing its work by classId. Kind 0 takes a Boolean and passes
 * it, as the enable flag, to a SetEnabledRunnable run on the RTM thread. Any kind above 2 maps an
 * Int preference to an AppCompat default night mode.
 */
package com.yandex.browser.root

import androidx.appcompat.app.AppCompatDelegate
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener` as ChangeListener
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.SetEnabledRunnable
import com.yandex.browser.report.realtime.internal.RTMThreadUtils

class MainRootChangeListener(val classId: Int) : ChangeListener {

    /**
     * The target argument is ignored; only classId is kept.
     */
    constructor(target: Any?, classId: Int) : this(classId)

    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val enabled = value as Boolean
                val events = RedirLogReporter.sEarlyEvents
                RTMThreadUtils.runOnRTMThread(SetEnabledRunnable(enabled))
            }

            1 -> {
                value as Boolean
            }

            2 -> {
                value as Boolean?
            }

            else -> {
                // Example: 1 gives MODE_NIGHT_YES, 2 gives MODE_NIGHT_FOLLOW_SYSTEM, and 0 or any
                // other value, such as 5, gives MODE_NIGHT_NO.
                val nightMode = when (value as Int) {
                    0 -> AppCompatDelegate.MODE_NIGHT_NO
                    1 -> AppCompatDelegate.MODE_NIGHT_YES
                    2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    else -> AppCompatDelegate.MODE_NIGHT_NO
                }
                if (nightMode != AppCompatDelegate.getDefaultNightMode()) {
                    AppCompatDelegate.setDefaultNightMode(nightMode)
                }
            }
        }
    }
}
