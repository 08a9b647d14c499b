package com.yandex.browser.preferences.views.overlaywindow

import android.app.Activity
import androidx.room.isOverlayViewPermissionGranted
import androidx.room.isPipPermissionGranted
import com.yandex.browser.preferences.PreferencesManager

/**
 * The fullscreen overlay switch's permission check; [refreshing] holds whether old-style PiP is
 * allowed, and [OverlayWindowSettingsController$PipFullscreenDelegate] clears it.
 * Moved, bodies unchanged, out of flex.engine.ui.scaffold.ScaffoldUpdate (kind 3).
 */
class `OverlayWindowSettingsController$PipPermissionChecker`(
    scaffold: Activity,
    shared: PreferencesManager,
) : `OverlayWindowSwitchPreference$PermissionChecker` {
    @JvmField
    var scaffold: Any? = scaffold

    @JvmField
    var shared: Any? = shared

    @JvmField
    var refreshing = false

    init {
        // Old-style PiP is allowed only when it is permitted and enabled, PiP permission is
        // granted and overlay permission is not.
        val z =
            shared.pipCanUseOldPip.retrieve() as Boolean && shared.pipEnabled.retrieve() as Boolean && scaffold.isPipPermissionGranted(
            ) && !scaffold.isOverlayViewPermissionGranted()
        this.refreshing = z
        if (!z) {
            // When old-style PiP is not allowed the stored flag is written back as false, so later
            // evaluations of this condition also fail.
            shared.pipCanUseOldPip.store(false)
        }
    }

    override fun isPermissionGranted(): Boolean {
        val scaffold = this.scaffold as Activity
        // Overlay permission alone is enough; without it the old-style PiP result from
        // construction and PiP permission are both needed.
        return if (scaffold.isOverlayViewPermissionGranted()) {
            true
        } else {
            refreshing && scaffold.isPipPermissionGranted()
        }
    }
}
