package com.yandex.browser.totalsync

/**
 * Told what becomes of the total sync popup: shown, closed, skipped, and whether the user chose
 * to turn sync on.
 */
interface TotalSyncCallback {
    fun onPopupShown()

    fun onPopupClosed()

    fun onPopupSkipped()

    fun onEnableSyncDecided(isEnabled: Boolean)
}
