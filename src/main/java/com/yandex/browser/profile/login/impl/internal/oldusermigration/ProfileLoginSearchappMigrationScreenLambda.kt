/*
 * Handles one button action on the account-migration screen: it continues migration with a chosen
 * account or dismisses the account selection, depending on classId. Either path acts only while
 * the view model's state is SelectAccountMigrationState. The continue path clears isLoading, then
 * starts or finishes migration through the view model's flow controller. Each path then reports an
 * action code.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration

import androidx.room.util.DBUtilApp
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginMigrationReporter
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.DefaultProfileAccountMigrationFlowController
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationViewModel
import kotlinx.coroutines.launch

internal class ProfileLoginSearchappMigrationScreenLambda(
    private val model: ProfileLoginMigrationViewModel,
    private val classId: Int
) : Function0<Unit> {
    // classId 0 continues with the selected account, any other value dismisses the selection
    override fun invoke(): Unit {
        if (classId == 0) {
            // The state is read once as a guard, so it can change before the update loop below
            // runs.
            val currentState = model.migrationState.value
            if (currentState !is ProfileLoginMigrationState.SelectAccountMigrationState) {
                DBUtilApp.assertsAreIgnored()
            } else {
                val stateFlow = model._migrationState
                // A compare-and-set retry loop: if another writer changes the state between the
                // read and the set, the loop reads it again. Other states are written back
                // unchanged, so only isLoading is ever cleared.
                do {
                    val current = stateFlow.value
                    val newState: ProfileLoginMigrationState = when (current) {
                        is ProfileLoginMigrationState.SelectAccountMigrationState -> {
                            current.copy(isLoading = false)
                        }
                        ProfileLoginMigrationState.AllDoneMigrationState,
                        ProfileLoginMigrationState.LoadingMigrationState -> {
                            current
                        }
                    }
                } while (!stateFlow.compareAndSet(current, newState))
                // The cast throws ClassCastException if the controller is any other
                // implementation.
                val scope = model.selectionFlowController as DefaultProfileAccountMigrationFlowController
                // The user's selected account takes precedence, and the portal account is the
                // fallback.
                val accountUid = scope.userSelectedAccount ?: scope.portalAccountUid
                if (accountUid == null) {
                    DBUtilApp.assertsAreIgnored()
                    scope.finishMigration()
                } else {
                    // launch returns at once, so the report below runs before the migration
                    // completes.
                    scope.singletonCoroutineScope.launch {
                        scope.migrateProfileData(ProfileDataTypes.All, accountUid, true)
                    }
                }
                ProfileLoginMigrationReporter.reportMigrationAction(3)
            }
        } else {
            val currentState = model.migrationState.value
            if (currentState !is ProfileLoginMigrationState.SelectAccountMigrationState) {
                DBUtilApp.assertsAreIgnored()
            } else {
                (model.selectionFlowController as DefaultProfileAccountMigrationFlowController).dismissAccountSelection()
                ProfileLoginMigrationReporter.reportMigrationAction(1)
            }
        }
        return Unit
    }
}
