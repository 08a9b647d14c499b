package com.yandex.browser.onboarding.popups.totalsync

import com.yandex.browser.base.utils.preferences.CommonPreferences

/**
 * Remembers when the total sync popup was last shown; SyncOnboardingPopupFactory reads that time
 * to hold the popup back for the configured number of days.
 */
class TotalSyncPopupPreferences {
    fun setWasShown() {
        CommonPreferences.setLong(System.currentTimeMillis(), LAST_SHOWN_TIMESTAMP)
    }

    private companion object {
        const val LAST_SHOWN_TIMESTAMP = "TotalSyncPopupPreferences.LAST_SHOWN_TIMESTAMP"
    }
}
