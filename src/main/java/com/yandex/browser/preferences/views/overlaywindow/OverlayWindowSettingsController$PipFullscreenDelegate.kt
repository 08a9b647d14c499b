package com.yandex.browser.preferences.views.overlaywindow

import com.yandex.browser.preferences.PreferencesManager
import com.yandex.report.ReportManager

/**
 * The fullscreen picture-in-picture switch's delegate: logs the change and, when turned off while
 * refreshing, stores false in the old pip preference.
 * Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda0 (kind 23).
 */
class `OverlayWindowSettingsController$PipFullscreenDelegate`(private val target: `OverlayWindowSettingsController$PipPermissionChecker`) : `OverlayWindowSettingsController$OnCheckedChangedDelegate` {
    override fun onCheckedChanged(p0: Boolean) {
        val update = target as `OverlayWindowSettingsController$PipPermissionChecker`
        ReportManager.getReporter("main")
            .logEvent("settings",
                "pip_full fullscreen", if (p0) "on" else "off")
        // Only turning the switch off while refreshing clears the flag and stores false. Turning
        // it on only logs the event.
        if (!p0 && update.refreshing) {
            update.refreshing = false
            (update.shared as PreferencesManager).pipCanUseOldPip.store(false)
        }
    }
}
