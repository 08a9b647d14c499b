/*
 * Runs the change-user variant of the change-auth screen. It reports which sync data types may be
 * removed when the account changes, and it launches the login flow. Both removable-type sets apply
 * the same ordinal filter to the sync manager's supported types. launchChangeAction moves the
 * shared state queue to WAIT_AUTH_FLOW and suspends on the auth flow controller. It then logs
 * success or shows a failure snackbar, and finally moves the queue to CLOSING_SCREEN.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.changeuser

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.PhoneFeature
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.internal.changeauth.resource.ProfileLoginChangeAuthScreenResourcesProvider
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthStrategy
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import com.yandex.browser.profile.login.impl.internal.utils.getAvailableSupportedDataTypes
import com.yandex.browser.profile.login.impl.internal.utils.getSelectedSupportedDataTypes
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.UserSelectableType
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.`ProfileLoginChangeAuthStrategy$StateQueue`
import com.yandex.report.ReportManager

internal class ProfileLoginChangeUserChangeAuthStrategy(
    private val resourcesProviderField: MordaStateNotifierImpl,
    override val stateQueue: `ProfileLoginChangeAuthStrategy$StateQueue`,
    clidProviderHolder: ClidProviderHolder,
    syncManager: SyncManagerImpl,
    authFlowController: ProfileLoginAuthFlowControllerImpl,
    notifier: MordaStateNotifierImpl,
) : ProfileLoginChangeAuthStrategy {
    private val syncManager: SyncManager = syncManager
    private val authFlowController: ProfileLoginAuthFlowController = authFlowController

    override val resourcesProvider: ProfileLoginChangeAuthScreenResourcesProvider
        get() = resourcesProviderField

    /**
     * Recomputed from the sync manager on every read. Ordinals 3 and 4 read the config once per
     * element, with false passed as the fallback. Any ordinal above 6 throws
     * NoWhenBranchMatchedException, so a new UserSelectableType constant must be added to this
     * when.
     */
    override val availableRemovableTypesOnChangeAuth: Set<UserSelectableType>
        get() = syncManager.getAvailableSupportedDataTypes().filter {
            when (it.ordinal) {
                0, 1, 2, 5, 6 -> true
                // Types 3 and 4 are removed only when the remove_tabs_on_relogin param is on
                3, 4 -> {
                    val feature: PhoneFeature = Features.PROFILE_LOGIN_BRO_SERVICE_PACK
                    ConfigCore.getParam(feature, "remove_tabs_on_relogin", false)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }.toSet()

    /**
     * Keep this filter identical to the one in availableRemovableTypesOnChangeAuth. For example,
     * with the flag off, selected ordinals {1, 3, 5} yield {1, 5}.
     */
    override val selectedRemovableTypesOnChangeAuth: Set<UserSelectableType>
        get() = syncManager.getSelectedSupportedDataTypes().filter {
            when (it.ordinal) {
                0, 1, 2, 5, 6 -> true
                // Types 3 and 4 are removed only when the remove_tabs_on_relogin param is on
                3, 4 -> {
                    val feature: PhoneFeature = Features.PROFILE_LOGIN_BRO_SERVICE_PACK
                    ConfigCore.getParam(feature, "remove_tabs_on_relogin", false)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }.toSet()

    override suspend fun launchChangeAction(types: ProfileDataTypes) {
        // Set before the suspending launch so the screen shows the waiting state for as long as
        // the auth flow runs.
        stateQueue.updateModelState(ProfileLoginChangeAuthModelState.WAIT_AUTH_FLOW)

        val authParams = ProfileLoginAuthFlowController.AuthParams.Login.Unspecified(
            "change user screen",
            types,
        )
        // Only Success and Error get a side effect. Any other result skips both the report and the
        // snackbar but still reaches the closing step.
        authFlowController.launch(authParams)
            .also { result ->
                if (result is ProfileLoginAuthFlowController.AuthResult.Success) {
                    ReportManager.getReporter("main").logEvent("profile login account changed")
                }
                if (result is ProfileLoginAuthFlowController.AuthResult.Error) {
                    MordaStateNotifierImpl.show(ProfileLoginSnackbar.LoginFailed)
                }
            }

        // Runs after every result that launch returns, so the screen closes on failure as well as
        // success. If launch throws, the state stays at WAIT_AUTH_FLOW.
        stateQueue.updateModelState(ProfileLoginChangeAuthModelState.CLOSING_SCREEN)
    }
}
