package com.yandex.browser.passman.shortcut

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportManager

/**
 * Logs a removed passman shortcut once, then has the scheduler schedule the next check.
 * Moved, body unchanged, out of PopupWindow$2$$ExternalSyntheticLambda0 (kind 26).
 */
class `PassmanShortcutRemoveCheckTask$CheckRunnable`(val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        val scheduler = first as PassmanShortcutRemoveCheckScheduler
        val controller = second as PassmanShortcutController
        val shortcutController = controller.mShortcutController
        // Moving the state from 3 to 4 means the removal event is logged once, since a
        // later check no longer sees 3.
        if (CommonPreferences.getInt("password_manager_icon_state", 0) == 3
            && !shortcutController.isShortcutPinned(controller.mShortcutId)
        ) {
            CommonPreferences.setInt(4, "password_manager_icon_state")
            ReportManager.getReporter("main").logEvent("password manager shortcut removed")
        }
        // This is posted whether or not the state changed.
        YPay.runOnUiThread(`PassmanShortcutRemoveCheckScheduler$ScheduleRunnable`(scheduler), 6)
    }
}
