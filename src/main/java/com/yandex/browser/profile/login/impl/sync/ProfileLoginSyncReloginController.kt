/*
 * Starts sync relogin as one coroutine in the singleton scope. That coroutine gives showRelogin
 * the account uid carried in the activity extras, the uid of the logged-in profile account and
 * this controller. The reloginJob field is the only shared state. While it is non-null,
 * isReloginInProgress reports true and further start requests launch nothing. Stopping from an
 * activity does nothing, so the job is not tied to that activity's lifetime.
 */
package com.yandex.browser.profile.login.impl.sync

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import coil.util.account

import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.sync.SyncReloginController
import com.yandex.browser.sync.impl.CoreAccountsCacheRefresherImpl

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ProfileLoginSyncReloginController(
    private val accountUidFactory: InternalAccountUidFactory,
    private val profileLoginAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    internal val profileLoginAccountProvider: ProfileLoginAccountModel,
    private val singletonCoroutineScope: SingletonCoroutineScope,
    private val coreAccountsCacheRefresher: CoreAccountsCacheRefresherImpl,
    private val browserLoadingController: BrowserLoadingController,
) : SyncReloginController {

    /**
     * Only startReloginFromActivity assigns this field, and isReloginInProgress checks whether it
     * is null.
     */
    var reloginJob: Job? = null

    override fun isReloginInProgress(): Boolean = reloginJob != null

    override fun startReloginFromActivity(
        appCompatActivity: AppCompatActivity,
        extras: Bundle?,
        startReloginCallback: Runnable,
    ) {
        // The callback runs on every call, even when a relogin is already running or no account is
        // logged in.
        startReloginCallback.run()
        if (!isReloginInProgress()) {
            // This is null when there are no extras. Otherwise the factory reads the uid from the
            // bundle.
            val accountUidInAuthProcess = extras?.let { accountUidFactory.getFromExtras(it) }
            val loggedInAccountUid = profileLoginAccountProvider.account()?.uid
            // With no logged-in account no job starts, so isReloginInProgress stays false.
            if (loggedInAccountUid != null) {
                reloginJob = singletonCoroutineScope.launch {
                    showRelogin(
                        accountUidInAuthProcess = accountUidInAuthProcess,
                        loggedInAccountUid = loggedInAccountUid,
                        syncReloginController = this@ProfileLoginSyncReloginController,
                    )
                }
            }
        }
    }

    override fun stopReloginFromActivity(appCompatActivity: AppCompatActivity) {
        // NOOP
    }
}
