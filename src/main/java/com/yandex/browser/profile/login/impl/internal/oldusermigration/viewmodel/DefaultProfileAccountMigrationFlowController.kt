/*
 * Decides and ends the migration of an older signed-in user to the profile account, and tells
 * registered observers when migration finishes. fetchAccountMigrationChoice turns the sync
 * account's uid into a passport token and waits until the browser process is ready. It then asks
 * native code, through a short-lived pointer, whether a portal account exists for that token.
 * dismissAccountSelection clears data for the sync uid, or else the portal uid, on the singleton
 * scope; with neither uid it finishes at once. Both uids are read once and then cached.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel

import J.N

import com.yandex.auth.browser.api.PassportApiFacade
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.AuthFlowController
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.BrowserLoadingListener
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.migration.ProfileAccountMigrationFlowController
import com.yandex.browser.profile.login.api.migration.ProfileLoginAccountMigrationBarrier
import com.yandex.browser.profile.login.api.migration.ProfileLoginMigrationStateObserver
import com.yandex.browser.root.MainRootCallback
import com.yandex.xplat.common.YSDate
import kotlin.Lazy

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.chromium.base.Callback
import org.chromium.base.Log
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.components.signin.ChromeSigninController

class DefaultProfileAccountMigrationFlowController(
    internal val singletonCoroutineScope: SingletonCoroutineScope,
    private val authFlowController: AuthFlowController,
    private val portalAccountProvider: PortalAccountFacadeImpl,
    internal val observableDelegate: ObservableDelegate<ProfileLoginMigrationStateObserver>,
    private val passportApiFacade: Lazy<PassportApiFacade>,
    internal val dispatchers: ApplicationCoroutineDispatchers,
    private val browserLoadingController: BrowserLoadingController,
    fabPopupLayout: FabPopupLayout,
    mordaStateNotifier: MordaStateNotifierImpl,
    mainRootCallback: MainRootCallback
) : ProfileAccountMigrationFlowController,
    Observable<ProfileLoginMigrationStateObserver> by observableDelegate,
    ProfileLoginAccountMigrationBarrier {

    var userSelectedAccount: AccountUid? = null

    /**
     * Returns failure when there is no sync uid or the token request fails. Otherwise it returns
     * success with the native answer, or failure with whatever the native wait throws.
     */
    private suspend fun fetchAccountMigrationChoice(): Result<Boolean> {
        val syncAccountToken = syncAccountUid?.let { syncAccountUid ->
            when (val tokenResult = passportApiFacade.get().authTokenByUid(syncAccountUid)) {
                is PassportApiResult.Success -> tokenResult.value.value
                is PassportApiResult.Fail -> return Result.failure(tokenResult.cause)
            }
        } ?: return Result.failure(IllegalStateException("Sync account is null, can't check for migration"))

        // The native calls below need a ready browser process, so this suspends until the loading
        // listener fires. The listener resumes whatever exception it is given, and it is removed
        // if the coroutine is cancelled.
        if (!browserLoadingController.isBrowserProcessReady) {
            suspendCancellableCoroutine<Unit> { cont ->
                val listener = object : BrowserLoadingListener {
                    override fun onLoadingFinished(exception: Exception?) {
                        cont.resume(Unit)
                    }
                }
                browserLoadingController.addLoadingListener(listener)
                cont.invokeOnCancellation { browserLoadingController.removeLoadingListener(listener) }
            }
        }

        val profile = ProfileManager.getLastUsedRegularProfile()
        // Holds the native pointer; it is released in the finally block below.
        val nativeCallbacks = YSDate()
        // The value returned here is zero when native setup yields nothing, which the branch below
        // checks for.
        nativeCallbacks.value = N.MGjvyZuo(nativeCallbacks, profile)
        return try {
            suspendCoroutine<Boolean> { cont ->
                val callback = Callback<Boolean> { portalAccountExists ->
                    cont.resume(portalAccountExists)
                }
                val nativePointer = nativeCallbacks.value
                // A zero pointer is logged as a failure and answered with false, so the caller
                // gets success(false) instead of waiting forever.
                if (nativePointer == 0L) {
                    Log.fail("Native pointer is not initialized", null)
                    callback.onResult(false)
                } else {
                    N.M_9EAF6u(nativePointer, syncAccountToken, callback)
                }
            }.let { Result.success(it) }
        } catch (t: Throwable) {
            Result.failure(t)
        } finally {
            // This release runs on success, failure and cancellation alike. Setting the value back
            // to zero stops a second release from reaching native code.
            val nativePointer = nativeCallbacks.value
            if (nativePointer != 0L) {
                N.Mu0xzpxy(nativePointer)
                nativeCallbacks.value = 0L
            }
        }
    }

    fun dismissAccountSelection() {
        // These local copies read each lazy uid once. When both uids exist the sync uid wins, so
        // its account is the one cleared.
        val syncAccountUid = syncAccountUid
        val portalAccountUid = portalAccountUid
        (syncAccountUid ?: portalAccountUid)?.let { accountUid ->
            singletonCoroutineScope.launch {
                // With None as the data types and removeAccountFromPassport false, the account
                // stays in passport.
                clearAccountData(
                    dataTypes = ProfileDataTypes.None,
                    accountUid = accountUid,
                    removeAccountFromPassport = false
                )
            }
        } ?: run { finishMigration() }
    }

    /**
     * This is evaluated on first access only, so this instance never sees a portal account added
     * later.
     */
    internal val portalAccountUid by lazy { portalAccountProvider.accountInfo?.accountUid }
    private val syncAccountProvider: ChromeSigninController = ChromeSigninController.get()
    internal val syncAccountUid by lazy {
        // The signed-in id is parsed into a uid, and the value is null when nobody is signed in.
        ChromeSigninController.getSignedInGaiaId()?.let {
            AccountUid(PassportAccountUtils.uidFromString(it))
        }
    }

    internal fun finishMigration() {
        // Every registered observer gets onFinish. Nothing here removes observers, so a repeat
        // call notifies them again.
        observableDelegate.observers.forEach {
            it.onFinish()
        }
    }
}
