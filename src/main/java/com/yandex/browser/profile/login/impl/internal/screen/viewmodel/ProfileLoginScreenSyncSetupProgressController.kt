package com.yandex.browser.profile.login.impl.internal.screen.viewmodel

import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import javax.inject.Inject

/**
 * Keeps the sync setup in progress while any requirement holds. Callers change requirements and
 * then call updateState.
 */
class ProfileLoginScreenSyncSetupProgressController @Inject constructor(
    private val syncManager: SyncManager,
) {
    @JvmField
    val requirements: MutableSet<ProfileLoginScreenSyncSetupRequirement> = mutableSetOf()

    fun updateState() {
        (syncManager as SyncManagerImpl).setSetupInProgress(requirements.isNotEmpty())
    }
}
