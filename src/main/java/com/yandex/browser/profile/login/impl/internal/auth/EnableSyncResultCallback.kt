/*
 * Callback that finishes a suspended sync-enable request. It maps the chosen profile data types to
 * selectable sync types and applies them only when enabling succeeded. It also logs success or
 * failure. In both cases it then updates the owner's sync setup progress and resumes the waiting
 * coroutine.
 */
package com.yandex.browser.profile.login.impl.internal.auth

import com.yandex.android.common.logger.Log
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginMigrationReporter
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.ProfileLoginScreenSyncSetupRequirement
import com.yandex.browser.profile.login.impl.internal.utils.mapToUserSelectableType
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import org.chromium.base.Callback

/**
 * On a successful sync enable applies the selected data types, reports the result and
 * clears the sync types update requirement from the setup progress.
 */
class EnableSyncResultCallback(
    val thisDoEnableSync: SyncManager,
    val enableData: ProfileDataTypes,
    private val owner: ProfileLoginAuthFlowControllerImpl,
    val params: AuthParams,
    val continuation: CancellableContinuation<Unit>
) : Callback<Boolean> {
    override fun onResult(login: Boolean) {
        // Mapped before the branch so that the success report and the failure report carry the
        // same type list.
        val enableSelectedTypes = mapToUserSelectableType(thisDoEnableSync, enableData)
        if (login) {
            if (Log.isEnabled()) {
                enableSelectedTypes.joinToString()
            }
            (thisDoEnableSync as SyncManagerImpl).setSelectedDataTypes(enableSelectedTypes)
            ProfileLoginMigrationReporter.logSyncEnableSuccess(params, enableSelectedTypes)
        } else {
            ProfileLoginMigrationReporter.logSyncEnableFail(params, enableSelectedTypes)
        }

        // Runs whatever the login result, so the progress never stays on UPDATE_SYNC_TYPES_STARTED
        // after this callback fires. updateState has to follow the removal for the change to show.
        val progressController = owner.syncSetupProgressController
        progressController.requirements.remove(ProfileLoginScreenSyncSetupRequirement.UPDATE_SYNC_TYPES_STARTED)
        progressController.updateState()
        // The caller gets Unit in both cases and cannot tell success from failure from this
        // resume.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
