package com.yandex.browser.preferences.fragments

import androidx.appcompat.app.AppCompatActivity

/**
 * Logs out of sync and leaves the [SyncSettingsFragment] (posted by its logout preference click).
 * Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda2 (kind 11).
 */
class `SyncSettingsFragment$LogoutRunnable`(private val target: Any) : Runnable {
    override fun run() {
        val target = target as SyncSettingsFragment
        // The logout is requested before leaving the screen through the activity's back handling.
        target.mSyncManager.logout(3)
        (target.mPreferencesNavigationController.inetSocketAddresses as AppCompatActivity).onBackPressed()
    }
}
