package com.yandex.browser.preferences.behavior.common.profile

/**
 * Runs every observer of [ProfileLoginPreferenceAppearance] when the login state or the selection
 * changes.
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 10).
 */
class `ProfileLoginPreferenceAppearance$OverallObserver`(private val target: ProfileLoginPreferenceAppearance) : Runnable {
    override fun run() {
        val target = target as ProfileLoginPreferenceAppearance
        for (handler in target.observableDelegate.observers) {
          (handler as Runnable).run()
        }
    }
}
