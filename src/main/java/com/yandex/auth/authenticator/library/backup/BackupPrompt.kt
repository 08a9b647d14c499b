/*
 * Decides when to open the backup prompt screen. A single pending prompt type, initially
 * APP_LAUNCH, is set by show() or by startMonitoring() when the account list grows outside a
 * restoration. showPromptIfNeeded() consumes it once and navigates only when there are no pending
 * authorization requests, accounts exist, and, for APP_LAUNCH, no prompt was ever recorded as
 * shown.
 */
package com.yandex.auth.authenticator.library.backup

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.settings.Settings
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.timer.Clock
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

@KeyScoped
class BackupPrompt(
    private val store: MainStore,
    private val settings: Settings,
    private val navigator: Navigator,
    private val backupCoordinator: BackupCoordinator
) {

    private var pendingBackupPromptShowType: Screen.BackupPrompt.Type? =
        Screen.BackupPrompt.Type.APP_LAUNCH

    private val isRestoringFromBackup: Boolean
        get() = backupCoordinator.backupRestorationInProgress

    /**
     * APP_LAUNCH passes only while lastTimeBackupPromptShown is null; every other type always
     * passes.
     */
    private fun shouldShow(pendingType: Screen.BackupPrompt.Type): Boolean =
        pendingType != Screen.BackupPrompt.Type.APP_LAUNCH || settings.lastTimeBackupPromptShown == null

    fun show(type: Screen.BackupPrompt.Type, resettingToRoot: Boolean) {
        pendingBackupPromptShowType = type

        showPromptIfNeeded(true, resettingToRoot)
    }

    fun showPromptIfNeeded(hasAccounts: Boolean, resettingToRoot: Boolean): Boolean {
        // The pending type is cleared before the checks, so a request that fails them is dropped
        // rather than retried.
        pendingBackupPromptShowType?.let { pendingType ->
            pendingBackupPromptShowType = null

            if (store.state.authorizationRequests.isEmpty()
                && shouldShow(pendingType)
                && hasAccounts
            ) {
                // Recording the time here blocks every later APP_LAUNCH prompt.
                settings.lastTimeBackupPromptShown = Clock.now
                navigator.navigateTo(Screen.BackupPrompt(pendingType), resettingToRoot)
                return true
            }
        }

        return false
    }

    suspend fun startMonitoring() {
        // -1 means no baseline yet, so the first collected list only sets the count.
        var oldCount: Int = -1

        store.states
            .map { it.accounts }
            .drop(1)
            .distinctUntilChanged()
            .collect {
                val newCount = it.size
                // For example, 2 → 3 accounts sets ACCOUNT_ADDED, while 3 → 2 does not. This only
                // marks the prompt as pending; it appears at the next showPromptIfNeeded() call.
                if (oldCount != -1 && newCount - oldCount > 0 && !isRestoringFromBackup) {
                    pendingBackupPromptShowType = Screen.BackupPrompt.Type.ACCOUNT_ADDED
                }
                oldCount = newCount
            }
    }
}
