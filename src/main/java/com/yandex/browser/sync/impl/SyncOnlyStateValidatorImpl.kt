/*
 * Reconciles sync sign-in state between the Java-side sign-in controller, the native identity
 * manager and the Passport account store. Both public entry points run doValidation on the
 * main-immediate dispatcher: one suspends its caller, and the other launches into a singleton
 * scope and returns at once. doValidation first waits for the browser process to start. It then
 * reports any mismatch at START, repairs a mismatch when checkNativeState is set, and checks the
 * signed-in account against Passport. Logouts go through the lazily fetched SyncManagerImpl and
 * are awaited before validation goes on.
 */
package com.yandex.browser.sync.impl

import J.N
import com.yandex.browser.sync.`SyncStateValidator$Params`

import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.BrowserLoadingListener
import com.yandex.browser.loader.LoadException
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.SyncOnlyStateValidator
import com.yandex.browser.sync.SyncStateValidator
import com.yandex.report.ReportManager

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.chromium.base.Log
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.signin.services.SigninManager
import org.chromium.components.signin.ChromeSigninController
import org.chromium.chrome.browser.signin.services.IdentityServicesProvider
import com.yandex.yatagan.Lazy

class SyncOnlyStateValidatorImpl(
    private val synchronizationReporter: SynchronizationReporterImpl,
    private val passportAccountsProvider: PassportAccountsProviderImpl,
    private val singletonScope: SingletonCoroutineScope,
    private val syncManager: Lazy<*>,
    private val browserLoadingController: BrowserLoadingController,
    private val coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
) : SyncOnlyStateValidator {
    private val syncJavaSignInController: ChromeSigninController = ChromeSigninController.get()
    private val syncNativeSignInManager: SigninManager

    init {
        // The shared identity services provider is created on first use.
        if (IdentityServicesProvider.sIdentityServicesProvider == null) {
            IdentityServicesProvider.sIdentityServicesProvider = IdentityServicesProvider()
        }
        val lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile()
        // The native sign-in manager is resolved once from the last-used regular profile, and the
        // val keeps that instance for the validator's lifetime.
        syncNativeSignInManager = N.`MOZZ$5wu`(lastUsedRegularProfile) as SigninManager
    }

    private suspend fun doValidation(params: `SyncStateValidator$Params`) {
        // When the process is already ready, there is no suspension. Otherwise the coroutine
        // resumes only on onBrowserProcessStarted. The other callbacks do nothing, and the
        // listener is removed only if the wait is cancelled.
        if (!browserLoadingController.isBrowserProcessReady) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val listener = object : BrowserLoadingListener {
                    override fun onStartCalled() {}
                    override fun onPreBrowserProcessStart() {}
                    override fun onBrowserProcessStarted() = continuation.resume(Unit)
                    override fun onLoadingFailed(loadException: LoadException) {}
                }
                browserLoadingController.addLoadingListener(listener)
                continuation.invokeOnCancellation {
                    browserLoadingController.removeLoadingListener(listener)
                }
            }
        }
        // This only reports and changes nothing. For example, Java signed in with native signed
        // out logs "native-,java+".
        if (params.reason == SyncStateValidator.Reason.START) {
            val isSignedInJava = ChromeSigninController.isSignedIn()
            val isSignedInNative = syncNativeSignInManager.identityManager.hasPrimaryAccount()
            if (isSignedInJava != isSignedInNative) {
                val state = if (isSignedInJava) "native-,java+" else "native+,java-"
                ReportManager.getReporter("main").logEvent("synchronization -> unusual login state", "state", state)
            }
        }
        // Both flags are read again at this point. A Java-only sign-in is cleared locally. A
        // native-only sign-in triggers a full sync logout with source 4, which finishes before the
        // Passport check.
        if (params.checkNativeState) {
            val isSignedInJava = ChromeSigninController.isSignedIn()
            val isSignedInNative = syncNativeSignInManager.identityManager.hasPrimaryAccount()
            if (isSignedInJava && !isSignedInNative) {
                syncJavaSignInController.setSignedInAccount(null)
            } else if (isSignedInNative && !isSignedInJava) {
                logoutSync(4)
            }
        }
        // This runs for every reason, after any repair above, so it sees the updated Java sign-in
        // state.
        validateLoginStateByAccountExistence(params)
    }

    private suspend fun validateLoginStateByAccountExistence(params: `SyncStateValidator$Params`) {
        // With no signed-in name, or with neither flag set, it returns without querying Passport.
        val signedInAccountName = ChromeSigninController.getSignedInAccountName() ?: return
        if (!params.checkAccountExistence && !params.migrateSyncPreferences) {
            return
        }

        when (val result = passportAccountsProvider.accountByName(signedInAccountName)) {
            is PassportApiResult.Success -> {
                if (params.migrateSyncPreferences) {
                    val uidString = PassportAccountUtils.uidAsString(result.value as PassportAccountInfo)
                    // The uid is stored only if the same account is still signed in and no gaia id
                    // is recorded yet. This keeps an existing id from being overwritten.
                    if (ChromeSigninController.getSignedInAccountName() == signedInAccountName
                        && ChromeSigninController.getSignedInGaiaId() == null
                    ) {
                        val storage = Log.getAppSharedPreferences()
                        // apply() commits the edit in memory at once and writes it to disk in the
                        // background.
                        storage.edit().putString("sync.gaia_id", uidString).apply()
                    }
                }
            }
            is PassportApiResult.Fail -> when (result.reason) {
                PassportApiResult.FailureReason.FATAL_ERROR -> {
                    if (params.checkAccountExistence && result.reason == PassportApiResult.FailureReason.FATAL_ERROR) {
                        val e = result.cause
                        // Only a PassportApiException of type 1 leads to logout. Other fatal
                        // errors, and causes of any other class, leave the sign-in untouched.
                        val type = (e as? PassportApiException)?.type
                        if (type == 1) {
                            // The event depends on the reason. Any other reason logs nothing but
                            // still logs out with source 9.
                            when (params.reason) {
                                SyncStateValidator.Reason.START -> ReportManager.getReporter("main")
                                    .logEvent("synchronization -> unusual login state", "state", "unfinished logout")
                                SyncStateValidator.Reason.FPS -> ReportManager.getReporter("main")
                                    .logEvent("synchronization", "disabled", "account gone")
                                SyncStateValidator.Reason.CHANGE -> ReportManager.getReporter("main")
                                    .logEvent("synchronization -> disabled")
                                else -> {}
                            }
                            logoutSync(9)
                        }
                    }
                }
                // Transient failures keep the current sign-in.
                PassportApiResult.FailureReason.RETRIES_EXHAUSTED -> {}
            }
        }
    }

    /**
     * The continuation resumes on both fulfilment and rejection of the logout promise, so callers
     * go on either way. Cancelling the coroutine does not stop the logout.
     */
    private suspend fun logoutSync(source: Int) {
        suspendCancellableCoroutine<Unit> { continuation ->
            (syncManager.get() as SyncManagerImpl).logout(source)
                .then({ continuation.resume(Unit) }, { continuation.resume(Unit) })
        }
    }

    /**
     * The caller waits for the whole validation, including any wait for the browser process.
     */
    override suspend fun suspendingValidateLoginState(params: `SyncStateValidator$Params`) {
        withContext(coroutineDispatchers.mainImmediate) {
            doValidation(params)
        }
    }

    /**
     * The call returns immediately. Because each run can suspend, runs from repeated calls may
     * interleave at those points.
     */
    override fun validateLoginState(params: `SyncStateValidator$Params`) {
        singletonScope.launch(coroutineDispatchers.mainImmediate) {
            doValidation(params)
        }
    }
}
