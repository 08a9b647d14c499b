/*
 * Drives the sign-out path of the change-auth screen through the shared state queue.
 * launchChangeAction either stores the chosen data types in pendingRemoveData and moves to
 * ALL_SYNCED_CONFIRMATION, or calls launchLogout directly. launchLogout moves to WAIT_AUTH_FLOW,
 * runs a Logout through the auth flow controller, reports success or shows a failure snackbar,
 * then moves to CLOSING_SCREEN. screenStateFor builds the confirmation content from the current
 * signed-in account.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.signout

import androidx.room.util.DBUtilApp

import coil.request.Parameters

import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginAllSyncedConfirmationHandler
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthStrategy
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthScreenState
import com.yandex.browser.profile.login.impl.internal.utils.getAvailableRemovableTypesOnLogout
import com.yandex.browser.profile.login.impl.internal.utils.getSelectedRemovableTypesOnLogout
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.`ProfileLoginChangeAuthStrategy$StateQueue`
import com.yandex.report.ReportManager

import com.yandex.browser.compose.toImageBitmap

import kotlinx.coroutines.flow.StateFlow

internal class ProfileLoginSignOutChangeAuthStrategy(
    override val resourcesProvider: XmlStartupInfoParser,
    override val stateQueue: `ProfileLoginChangeAuthStrategy$StateQueue`,
    private val screenTransitions: Parameters.Builder,

    clidProviderHolder: ClidProviderHolder,
    syncManager: SyncManagerImpl,
    authFlowController: ProfileLoginAuthFlowControllerImpl,

    mordaStateNotifier: MordaStateNotifierImpl,
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
): ProfileLoginChangeAuthStrategy, ProfileLoginAllSyncedConfirmationHandler {

    /**
     * The constructor takes concrete implementations, but they are kept under their interface
     * types, so the class uses only interface members.
     */
    private val syncManager: SyncManager = syncManager

    private val authFlowController: ProfileLoginAuthFlowController = authFlowController

    /**
     * Read from the sync manager on every access, so it follows the current sync settings rather
     * than a value taken at construction.
     */
    override val availableRemovableTypesOnChangeAuth
        get() = syncManager.getAvailableRemovableTypesOnLogout()

    override val selectedRemovableTypesOnChangeAuth
        get() = syncManager.getSelectedRemovableTypesOnLogout()

    /**
     * Set only on the confirmation path and never cleared in this class, so it keeps the last
     * choice until overwritten.
     */
    internal var pendingRemoveData: ProfileDataTypes? = null

    override suspend fun launchChangeAction(
        removeData: ProfileDataTypes,
    ) {
        // Takes the current model state from the queue's uiHandler, read as a StateFlow value.
        val currentState = (stateQueue.uiHandler as StateFlow<*>).value as ProfileLoginChangeAuthModelState
        // Looks up the states reachable from the current one; a missing entry yields null, which
        // skips confirmation and logs out at once.
        @Suppress("UNCHECKED_CAST")
        val nextStates = screenTransitions.entries[currentState] as Set<ProfileLoginChangeAuthModelState>?
        // Ask for a final confirmation first when the current screen allows it
        if (nextStates != null && ProfileLoginChangeAuthModelState.ALL_SYNCED_CONFIRMATION in nextStates) {
            // Keeps the data choice across the extra confirmation screen, where the logout is not
            // yet started.
            pendingRemoveData = removeData
            stateQueue.updateModelState(ProfileLoginChangeAuthModelState.ALL_SYNCED_CONFIRMATION)
            return
        }

        launchLogout(removeData)
    }

    internal suspend fun launchLogout(removeData: ProfileDataTypes) {
        // Shown while launch suspends waiting for the auth flow result.
        stateQueue.updateModelState(ProfileLoginChangeAuthModelState.WAIT_AUTH_FLOW)
        val result = authFlowController.launch(
            ProfileLoginAuthFlowController.AuthParams.Logout(
                profileLoginSource = "sign out screen",
                removeData = removeData
            )
        )
        // Success and Error are checked separately, so any other result neither reports nor shows
        // a snackbar.
        if (result is ProfileLoginAuthFlowController.AuthResult.Success) {
            ReportManager.getReporter("main").logEvent("profile login sign out")
        }
        if (result is ProfileLoginAuthFlowController.AuthResult.Error) {
            MordaStateNotifierImpl.show(ProfileLoginSnackbar.LogoutFailed)
        }
        // Reached for every result, so the screen closes whether the logout succeeded or failed.
        stateQueue.updateModelState(ProfileLoginChangeAuthModelState.CLOSING_SCREEN)
    }

    override fun screenStateFor(state: ProfileLoginChangeAuthModelState): ProfileLoginChangeAuthScreenState? {
        return when (state) {
            ProfileLoginChangeAuthModelState.ALL_SYNCED_CONFIRMATION -> {
                // Only a signed-in state carries the account info the confirmation needs; any
                // other state produces no screen state.
                val loginState = loginStateProvider.loginState()
                if (loginState !is ProfileLoginState.SignedIn) {
                    DBUtilApp.assertsAreIgnored()
                    return null
                }
                ProfileLoginChangeAuthScreenState.AllSyncedFinalConfirmation(
                    accountEmail = with(loginState.accountInfo) {
                        // Falls back to the display name when there is no default email; for
                        // example, a null email and the name "X" give "X".
                        nativeDefaultEmail ?: primaryDisplayName
                    },
                    hasPlus = loginState.accountInfo.hasPlus,
                    isChild = PassportAccountUtils.isChild(loginState.accountInfo),
                    avatarBitmap = loginState.avatarDrawable.toImageBitmap(),
                )
            }

            else -> null
        }
    }
}
