/*
 * Works out a SyncStatusInfo by combining the portal account with the account Chrome is signed
 * into, and stores it in syncStatusInfo. refresh reads the portal account at once and, when Chrome
 * has a signed-in name, finishes asynchronously in uiScope with a Passport lookup by that name.
 * Each refresh cancels the previous CancelableCallback before installing its own, and activity
 * destruction cancels the current one. Refreshes come from the sign-in listener and the portal
 * account observer.
 */
package com.yandex.browser.signin

import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.yatagan.Lazy
import com.yandex.browser.div.profile.extension.sync.SyncStatusInfo
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.preferences.navigation.SignInStateListener
import com.yandex.browser.utils.CancelableCallback
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import kotlinx.coroutines.launch
import org.chromium.base.Callback
import org.chromium.components.signin.ChromeSigninController

class SyncProfileWrapperImpl(
    dispatcher: ActivityCallbackDispatcher,
    val passportAccountsProvider: Lazy<*>,
    val portalAccountProvider: PortalAccountFacadeImpl,
    uiScope: ActivityCoroutineScope,
) : ActivityDestroy {

    val uiScope: UiScope = uiScope
    val chromeSigninController: ChromeSigninController = ChromeSigninController.get()
    /**
     * Until the first refresh, this callback writes its status into syncStatusInfo the same way
     * later ones do.
     */
    var pendingCallback: CancelableCallback =
        CancelableCallback(Callback<SyncStatusInfo> { status -> syncStatusInfo = status }, null)
    var listenerStatus: ((SyncStatusInfo) -> Unit)? = null
    /**
     * Stays Undefined until some callback delivers a result.
     */
    var syncStatusInfo: SyncStatusInfo = SyncStatusInfo.Undefined

    /** Refreshes on every sign-in and sign-out (SignInStateListener's id 2). */
    val observerSigninController: SignInStateListener = SignInStateListener(this, 2)

    /**
     * Re-runs refresh whenever the portal account info changes.
     */
    val observerAccountInfoChanged: PortalAccountObserver =
        PortalAccountObserver {
            refresh()
        }

    init {
        // Registers for activity callbacks so that onActivityDestroy is called.
        dispatcher.addListener(this)
    }

    override fun onActivityDestroy() {
        // Cancels the callback of the last refresh so a lookup still running is not left holding a
        // live callback.
        pendingCallback.cancel()
    }

    fun refresh() {
        // Cancelling first means a lookup started by an earlier refresh holds a cancelled
        // callback, not the new one.
        pendingCallback.cancel()
        val callback: CancelableCallback =
            CancelableCallback(Callback<SyncStatusInfo> { status -> syncStatusInfo = status }, null)
        pendingCallback = callback
        val accountInfo: PortalAccountInfo? = portalAccountProvider.accountInfo
        // A null portal account maps to NoSyncLoggedOut. Otherwise the status is NoSyncLoggedIn
        // with the portal uid.
        val immediateStatus: SyncStatusInfo = if (accountInfo == null) {
            SyncStatusInfo.NoSyncLoggedOut
        } else {
            SyncStatusInfo.NoSyncLoggedIn(accountInfo.uid)
        }
        val scope = uiScope
        val controller = chromeSigninController
        val moduleScope = scope
        if (immediateStatus is SyncStatusInfo.NoSyncLoggedOut) {
            val accountName = ChromeSigninController.getSignedInAccountName()
            // With no Chrome signed-in name, nothing needs looking up, so the status is reported
            // synchronously.
            if (accountName == null) {
                callback.onResult(immediateStatus)
            } else {
                moduleScope.launch {
                    val provider = passportAccountsProvider.get() as PassportAccountsProvider
                    when (val result = provider.accountByName(accountName)) {
                        is PassportApiResult.Success -> {
                            // A found Passport account yields SyncLoggedOut with its display name
                            // and an empty email when it has none. A null value falls back to
                            // NoSyncLoggedOut.
                            result.value?.let { account ->
                                callback.onResult(
                                    SyncStatusInfo.SyncLoggedOut(
                                        account.primaryDisplayName,
                                        account.nativeDefaultEmail ?: "",
                                    )
                                )
                            } ?: callback.onResult(immediateStatus)
                        }

                        is PassportApiResult.Fail -> {
                            // A failed lookup reports the portal-only status rather than leaving
                            // the result unset.
                            callback.onResult(immediateStatus)
                        }
                    }
                }
            }
        } else if (immediateStatus is SyncStatusInfo.NoSyncLoggedIn) {
            val status = immediateStatus
            val accountName = ChromeSigninController.getSignedInAccountName()
            if (accountName == null) {
                callback.onResult(status)
            } else {
                moduleScope.launch {
                    val provider = passportAccountsProvider.get() as PassportAccountsProvider
                    // Compares the Chrome account's Passport uid with the portal uid. For example,
                    // portal uid 42 with Passport uid 42 gives SyncCurrent, and Passport uid 7
                    // gives SyncDifferent.
                    when (val result = provider.accountByName(accountName)) {
                        is PassportApiResult.Success -> {
                            val account: PassportAccountInfo? = result.value
                            callback.onResult(
                                if (account == null) {
                                    // No Passport account for that name keeps the plain
                                    // NoSyncLoggedIn status.
                                    status
                                } else if (account.uid.value == status.uid) {
                                    SyncStatusInfo.SyncCurrent(
                                        account.primaryDisplayName,
                                        account.nativeDefaultEmail ?: "",
                                    )
                                } else {
                                    SyncStatusInfo.SyncDifferent(
                                        account.primaryDisplayName,
                                        account.nativeDefaultEmail ?: "",
                                    )
                                }
                            )
                        }

                        is PassportApiResult.Fail -> {
                            // On failure, the status falls back to NoSyncLoggedIn with the portal
                            // uid.
                            callback.onResult(status)
                        }
                    }
                }
            }
        } else {
            callback.onResult(immediateStatus)
        }
    }
}
