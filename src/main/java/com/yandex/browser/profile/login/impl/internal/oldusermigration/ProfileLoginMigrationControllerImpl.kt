/*
 * Decides whether the profile account migration screen should be offered, and records once the
 * migration flow has finished. The constructor registers an observer on the flow controller, and
 * the observer's finish callback sets a persistent flag. The observer is unregistered when the
 * activity lifecycle reaches onDestroy. shouldStartMigration reads that flag along with the
 * first-start state and the account uids held by the barrier, so once a flow has finished it keeps
 * returning false.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.profile.login.api.migration.ProfileLoginAccountMigrationBarrier
import com.yandex.browser.profile.login.api.migration.ProfileLoginMigrationStateObserver
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.DefaultProfileAccountMigrationFlowController
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.utils.InstallationStateMonitor

internal class ProfileLoginMigrationControllerImpl(
    commonInitPreferences: CommonInitPreferences,
    private val profileLoginAccountMigrationBarrier: ProfileLoginAccountMigrationBarrier,
    profileLoginMigrationController: DefaultProfileAccountMigrationFlowController,
    private val installationStateMonitor: InstallationStateMonitor,
    activityLifecycle: Lifecycle,
) : ActivityCreate {

    /**
     * Writing true here makes shouldStartMigration return false on every later call. The flag
     * lives in common preferences, not in this object, so it outlasts this instance.
     */
    private val migrationStateObserver = object : ProfileLoginMigrationStateObserver {
        override fun onFinish() {
            CommonPreferences.setBoolean(SHOW_MIGRATION_STATE_KEY, true)
        }
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {}

    /**
     * Example: a portal uid that is present with a null sync uid gives true, while a null portal
     * uid gives false whatever the sync uid is. The barrier must be a
     * DefaultProfileAccountMigrationFlowController, otherwise the cast throws.
     */
    fun shouldStartMigration(): Boolean {
        return !installationStateMonitor.isFirstStart &&
            !CommonPreferences.getBoolean(SHOW_MIGRATION_STATE_KEY, false) &&
            (profileLoginAccountMigrationBarrier as DefaultProfileAccountMigrationFlowController).let { barrier ->
                // Migration is needed only when the portal account differs from the sync account
                barrier.portalAccountUid != null && barrier.syncAccountUid != barrier.portalAccountUid
            }
    }

    init {
        profileLoginMigrationController.addObserver(migrationStateObserver)
        // Removing the observer on destroy stops the flow controller from calling back into this
        // object after its activity is gone.
        activityLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                profileLoginMigrationController.removeObserver(migrationStateObserver)
            }
        })
    }

    companion object {
        private const val SHOW_MIGRATION_STATE_KEY = "profile_login_migration_shown_state"
    }
}
