/*
 * Runs the profile account flows (login, logout, account deletion, sync enabling, current-account
 * reset, auth refresh, and OAuth token refresh or invalidation). It does so by combining the
 * account manager activity, the sync manager, portal web sign-in and local data cleanup. Every
 * request enters through launch, which holds a mutex so flows run one at a time, sets the shared
 * stage to Working and dispatches by request type to a private method on the background
 * dispatcher. When a step needs the account manager UI, launchAmActivity parks the coroutine in
 * the stage as AmActivityWaiting and starts ProfileLoginAuthActivity, and handleResult later
 * resumes it with that activity's result. Outcomes are returned as AuthResult values, and isInFlow
 * publishes whether the stage is anything other than Idle.
 */
package com.yandex.browser.profile.login.impl.internal.auth

import android.content.Intent
import android.os.Bundle
import com.yandex.alice.AliceFeatureCore
import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.PassportAccountAttributesSetter
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportApiFacade
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.AccountUidFactory
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams.DeleteAccount
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams.EnableSync
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams.Login
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams.Logout
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult.Cancel
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult.Error
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult.Failure
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult.Success
import com.yandex.browser.profile.login.api.ProfileLoginTabRemoveType
import com.yandex.browser.profile.login.impl.auth.ProfileAmActivityResult
import com.yandex.browser.profile.login.impl.auth.ProfileCancelableAmActivityResult
import com.yandex.browser.profile.login.impl.auth.ProfileCommonAmActivityResult
import com.yandex.browser.profile.login.impl.auth.ProfileLoginAuthActivityResultHandler
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequest
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequest.Auth
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequest.DeleteAccount as RequestDeleteAccount
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequest.Logout as RequestLogout
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequest.ResetCurrentAccount
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequest.SetCurrentAccount
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginMigrationReporter
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.ProfileLoginScreenSyncSetupProgressController
import com.yandex.browser.profiles.profilelogin.ProfileLoginAuthActivity
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.startup.ProfileLoginAuthActivityLauncher
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.yatagan.Optional
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.chromium.components.signin.ChromeSigninController

/**
 * The Provider dependencies are resolved with get() at the moment a step needs them, so those
 * objects are only obtained once a flow reaches that step.
 */
class ProfileLoginAuthFlowControllerImpl(
    internal val accountModel: ProfileLoginAccountModel,
    private val authActivityLauncher: ProfileLoginAuthActivityLauncher,
    private val syncManager: Provider<IProfileSyncManager>,
    private val browserLoadingController: BrowserLoadingController,
    private val accountUidFactory: InternalAccountUidFactory,
    private val singletonScope: SingletonCoroutineScope,
    private val coroutineDispatchers: ApplicationCoroutineDispatchers,
    private val passportAccountsProvider: PassportAccountsProvider,
    private val passportApiFacade: Provider<PassportApiFacade>,
    private val dataCleaner: QrActivityModule,
    private val portalWebSignInController: Provider<PortalWebSignInController>,
    private val portalAccountProvider: Provider<PortalAccountFacadeImpl>,
    aliceFeatureCore: AliceFeatureCore,
    private val redirLogReporter: RedirLogReporterWrapper,
    private val passportAccountAttributesSetter: Optional<PassportAccountAttributesSetter>,
    migrationReporter: ProfileLoginMigrationReporter,
    internal val syncSetupProgressController: ProfileLoginScreenSyncSetupProgressController,
    private val profileLoginAccountProvider: Provider<ProfileLoginAccountModel>,
) : ProfileLoginAuthActivityResultHandler, ProfileLoginAuthFlowController {

    private val syncSignInController: ChromeSigninController = ChromeSigninController.get()

    /**
     * Shared flow state, read and written by launch, launchAmActivity and handleResult. Idle means
     * no flow is running, Working means a flow is running, and AmActivityWaiting means a flow is
     * suspended until the activity result arrives.
     */
    private val stage: MutableStateFlow<Stage> = MutableStateFlow(Stage.Idle)

    /**
     * Held for the whole of launch, so a second caller waits until the running flow has finished
     * and the stage is back to Idle.
     */
    private val launchMutex = Mutex()

    /**
     * Started eagerly in the singleton scope with false as its initial value, matching the Idle
     * initial stage, so readers get a value before any flow has run.
     */
    override val isInFlow: StateFlow<Boolean> =
        stage.map { it !is Stage.Idle }
            .stateIn(
                scope = singletonScope,
                started = SharingStarted.Eagerly,
                initialValue = false,
            )

    init {
        // Sync is signed in while the profile is not: log the profile into the sync account
        ChromeSigninController.getSignedInGaiaId()?.takeIf { !accountModel.isSignedIn() }?.let { gaiaId ->
            accountUidFactory.createOrNull(gaiaId)?.let { uid ->
                singletonScope.launch {
                    // Goes through the public launch, so this startup login waits for the mutex
                    // like any other flow. A null prologue means nothing can short-circuit it.
                    this@ProfileLoginAuthFlowControllerImpl.launch(Login.Specified(accountUid = uid), null)
                }
            }
        }
    }

    /**
     * With no current account, the account manager logout activity is skipped and only the local
     * logout steps run. A cancelled activity returns Cancel before any local data is touched.
     */
    private suspend fun logout(logout: Logout): AuthResult {
        Log.d { "logout: source = ${logout.profileLoginSource}" }
        val currentAccountUid = accountModel.account()?.uid
        if (currentAccountUid != null) {
            val activityResult = launchAmActivityForLogout(currentAccountUid)
            val exception: Throwable? = when (activityResult) {
                is ProfileCancelableAmActivityResult.Cancelled -> return Cancel
                is ProfileCancelableAmActivityResult.Success -> null
                is ProfileCancelableAmActivityResult.Failure -> {
                    val e = activityResult.cause
                    // A PassportApiException with type 1 is treated like success, so the local
                    // logout still proceeds; any other failure returns Error and stops the flow.
                    if (e is PassportApiException && e.type == 1) null else e
                }
            }
            exception?.let {
                return Error(it)
            }
        }
        return processLogoutOperations(logout, logout.removeData)
    }

    /**
     * Clears data in a fixed order: local data and tabs first, then sync, portal sign-out, QR data
     * and finally the stored account. If disabling sync fails, the flow returns after the local
     * data is already gone but with the account still stored.
     */
    private suspend fun processLogoutOperations(logout: Logout, removeData: ProfileDataTypes): AuthResult {
        val removedTabsIds =
            withContext(coroutineDispatchers.mainImmediate) {
                // Returns the ids of the removed tabs. They are held until the QR cleanup near the
                // end of this method, which takes them as input.
                dataCleaner.clearLocalData(removeData, ProfileLoginTabRemoveType.ALL)
            }
        if (ChromeSigninController.isSignedIn()) {
            // The reason code 3 is passed to the sync manager unchanged. A Failure result is
            // returned as the result of the whole logout.
            disableSync(logout, 3).takeIfFailure()?.let {
                return it
            }
        }
        // Read before clearAccount at the end of this method, while the account is still stored.
        // The portal is signed out only when its account is the same one being logged out; a
        // missing portal account info skips this step.
        accountModel.account()?.uid?.let { currentAccountUid ->
            val portalAccount = portalAccountProvider.get().accountInfo ?: return@let
            val portalAccountUid = portalAccount.accountUid
            Log.d { "processLogoutOperations: portal account uid = $portalAccountUid" }
            if (currentAccountUid == portalAccountUid) {
                withContext(coroutineDispatchers.mainImmediate) {
                    portalWebSignInController.get().signOutPortalAccount(portalAccountUid, portalAccount)
                }
            }
        }
        Log.d { "processLogoutOperations: removed tabs = ${removedTabsIds.joinToString()}, removeData = $removeData" }
        withContext((dataCleaner.qrData as ApplicationCoroutineDispatchers).mainImmediate) {
            dataCleaner.clearQrData(removedTabsIds)
        }
        // Removing the stored account is the last step, so every earlier early return leaves the
        // profile still signed in.
        accountModel.passportDatabaseApi.clearAccount()
        return AuthResult.Success
    }

    /**
     * Unlike logout, the reset activity has no cancelled outcome: anything other than Success
     * becomes Error, and the local logout steps then run with the request's removeData.
     */
    private suspend fun resetCurrentAccount(logout: Logout): AuthResult {
        Log.d { "resetCurrentAccount: source = ${logout.profileLoginSource}" }
        val activityResult = launchAmActivityForResetCurrentAccount()
        when (activityResult) {
            is ProfileCommonAmActivityResult.Success -> Unit
            is ProfileCommonAmActivityResult.Failure -> {
                return Error(activityResult.cause)
            }
        }
        return processLogoutOperations(logout, logout.removeData)
    }

    /**
     * Resolves the account first: Specified looks it up by uid, while Unspecified lets the user
     * pick or register one in the activity. It then makes that account current, gets its token,
     * cleans local data, switches sync, optionally signs in to the web, and stores the account and
     * token last.
     */
    private suspend fun login(login: Login): AuthResult {
        Log.d { "login: $login" }
        val amAccount: PassportAccountInfo = when (login) {
            is Login.Specified -> {
                // A uid that the accounts provider does not know is reported and ends the login
                // with Error. No activity is shown in this case.
                passportAccountsProvider.accountByUidOrNull(login.accountUid) ?: run {
                    reportReDirLogAuthFlowError(
                        message = "Account with given uid not found in AM",
                        cause = null,
                    )
                    return Error(IllegalArgumentException("Account not found"))
                }
            }

            is Login.Unspecified -> {
                val activityResult = launchAmActivityForAuth(
                    phone = login.phone,
                    source = login.passportSource,
                    registrationOnly = login.registrationOnly,
                )
                when (activityResult) {
                    is ProfileCancelableAmActivityResult.Success -> activityResult.value as PassportAccountInfo
                    is ProfileCancelableAmActivityResult.Cancelled -> return Cancel
                    is ProfileCancelableAmActivityResult.Failure -> {
                        return Error(activityResult.cause)
                    }
                }
            }

        }
        val amAccountUid = amAccount.uid
        Log.d { "login: amAccount.uid = $amAccountUid" }

        // Only a Specified login launches anything here. Its failure ends the login before any
        // token is fetched or any data is cleared.
        setAmCurrentAccount(request = login).takeIfFailure()?.let {
            return it
        }

        // The token refresh UI is allowed only for a Specified login with allowRefreshAuth set. An
        // Unspecified login has just gone through the auth activity, so it never gets this retry.
        val oAuthToken = fetchOAuthToken(
            uid = amAccountUid,
            allowRefreshAuth = (login is Login.Specified && login.allowRefreshAuth),
        ).getOrElse { exception -> return Error(exception) }

        val removedTabsIds =
            withContext(coroutineDispatchers.mainImmediate) {
                // The CLOUDY removal type is used here, whereas logout uses ALL. The returned tab
                // ids are kept for the QR cleanup below.
                dataCleaner.clearLocalData(login.removeData, ProfileLoginTabRemoveType.CLOUDY)
            }

        // Sync settings are cleared only when sync of another account had to be disabled
        var areSyncSettingsCleared = false
        if (ChromeSigninController.isSignedIn()) {
            // A gaiaId that the factory cannot turn into a uid gives null, which never equals the
            // chosen uid, so sync is disabled in that case as well.
            val signedSyncAccountUid = ChromeSigninController.getSignedInGaiaId()?.let { accountUidFactory.createOrNull(it) }
            Log.d { "login: current sync account uid = $signedSyncAccountUid" }
            // Example: if sync runs for account A and the user logs into B, sync is disabled with
            // reason code 35 and areSyncSettingsCleared becomes true. If sync already runs for B,
            // sync is left alone and the settings flag stays false.
            if (signedSyncAccountUid != amAccount.uid) {
                disableSync(login, 35).takeIfFailure()?.let {
                    return it
                }
                areSyncSettingsCleared = true
            }
        }
        // Checked again after the possible disable step. QR data is cleared when sync was never
        // signed in or has just been disabled, but not when sync already belonged to the chosen
        // account.
        if (!ChromeSigninController.isSignedIn()) {
            Log.d { "login: removed tabs = ${removedTabsIds.joinToString()}, removeData = ${login.removeData}" }
            withContext((dataCleaner.qrData as ApplicationCoroutineDispatchers).mainImmediate) {
                dataCleaner.clearQrData(removedTabsIds)
            }
        }

        // updateSyncSettings is true only when another account's sync was disabled above.
        enableSync(
            profileData = login.enableData,
            amAccount = amAccount,
            source = login,
            updateSyncSettings = areSyncSettingsCleared
        )

        if (login.shouldSignInWeb) {
            signInWebAccount(uid = amAccount.uid)
        }

        // Failures here are only reported and do not stop the login.
        setBrowserAccountAttribute(oAuthToken, true)

        // The account is stored together with the token fetched above, so the profile counts as
        // signed in only after every earlier step got past its early returns.
        accountModel.passportDatabaseApi.setAccount(amAccount, oAuthToken)

        return AuthResult.Success
    }

    /**
     * For Specified logins, makes the chosen account current through the activity. If that fails
     * and refresh is allowed, it tries refreshOnNotAuthorized and maps that outcome to Success or
     * Error. Unspecified logins get Success without any activity.
     */
    private suspend fun setAmCurrentAccount(request: Login): AuthResult =
        when (request) {
            is Login.Specified -> {
                Log.d { "setCurrentAccount: request.accountUid = ${request.accountUid}" }
                when (val result = launchAmActivityForSetCurrentAccount(uid = request.accountUid)) {
                    is ProfileCommonAmActivityResult.Success -> AuthResult.Success
                    is ProfileCommonAmActivityResult.Failure -> {
                        when (request.allowRefreshAuth) {
                            true -> refreshOnNotAuthorized(
                                uid = request.accountUid,
                                exception = result.cause,
                            ).fold(
                                onSuccess = { AuthResult.Success },
                                onFailure = { Error(it) },
                            )

                            false -> Error(result.cause)
                        }
                    }
                }
            }

            is Login.Unspecified -> AuthResult.Success
        }

    /**
     * Requires a stored account. After the delete activity succeeds, session data is deleted on
     * the main dispatcher, and the data types it returns become removeData for a regular logout.
     */
    private suspend fun deleteAccount(deleteAccount: DeleteAccount): AuthResult {
        Log.d { "deleteAccount: $deleteAccount" }
        val currentAccountUid: AccountUid = accountModel.account()?.uid ?: run {
            return Error(IllegalStateException("No account to delete"))
        }
        val activityResult = launchAmActivityForDelete(currentAccountUid)
        when (activityResult) {
            is ProfileCancelableAmActivityResult.Cancelled -> return Cancel
            is ProfileCancelableAmActivityResult.Failure -> {
                return Error(activityResult.cause)
            }

            is ProfileCancelableAmActivityResult.Success -> Unit
        }
        val cleaningDataTypes = withContext(coroutineDispatchers.mainImmediate) { accountModel.deleteSessionData() }
        // The account is still stored at this point, so this logout also launches the account
        // manager logout activity for it before the local cleanup runs.
        return logout(
            Logout(
                "delete yandex account button",
                cleaningDataTypes,
            )
        )
    }

    /**
     * Re-runs the auth activity for the current uid, then refreshes the token and may sign in to
     * the web. Choosing a different account in the activity is reported and returns Error before
     * any token is touched.
     */
    private suspend fun refreshAuth(): AuthResult {
        val currentAccount = accountModel.account() ?: run {
            return Error(IllegalStateException("No account to refresh"))
        }
        val refreshResult = launchAmActivityForAuth(
            uid = currentAccount.uid,
            origin = "bro_profiles",
        )
        val newAccount = when (refreshResult) {
            is ProfileCancelableAmActivityResult.Cancelled -> return Cancel
            is ProfileCancelableAmActivityResult.Failure -> {
                reportReDirLogAuthFlowError("Refresh auth in AM activity failed", refreshResult.cause)
                return Error(refreshResult.cause)
            }

            is ProfileCancelableAmActivityResult.Success -> refreshResult.value as PassportAccountInfo
        }
        Log.d { "refreshAuth: new account = ${newAccount.uid}" }
        if (newAccount.uid != currentAccount.uid) {
            reportReDirLogAuthFlowError("Account chosen by user is different from the current one", null)
            return Error(IllegalArgumentException("Account chosen by user is different from the current one"))
        }

        refreshOAuthToken(currentAccount).takeIfFailure()?.let {
            return it
        }

        // Web sign-in is skipped when the portal is logged into another account
        val portalAccountFacade = portalAccountProvider.get()
        // Example: if the portal is logged in as an account whose uid differs from the refreshed
        // one, or its account info is null, the method returns Success without web sign-in. If the
        // portal is logged out, web sign-in always runs.
        if (portalAccountFacade.isLoggedIn()) {
            val portalAccount = portalAccountFacade.accountInfo
            if (portalAccount == null || portalAccount.uid != newAccount.uid.value) {
                return Success
            }
        }
        signInWebAccount(uid = newAccount.uid)
        return Success

    }

    /**
     * With no stored token this does nothing and returns Success. Otherwise the token is dropped
     * through the passport API and then cleared locally; the stored account stays.
     */
    private suspend fun invalidateOAuthToken(): AuthResult {
        val token = accountModel.oAuthToken() ?: return AuthResult.Success
        passportApiFacade.get().dropToken(token)
        accountModel.passportDatabaseApi.clearOAuthToken()
        return AuthResult.Success
    }

    /**
     * Reads the account through profileLoginAccountProvider rather than accountModel. A null
     * account is reported and becomes Error; otherwise the sync manager's result is returned as it
     * is, with updateSyncSettings false.
     */
    private suspend fun enableSync(request: EnableSync): AuthResult {
        val amAccount = profileLoginAccountProvider.get().account()
        val result: AuthResult? = amAccount?.let {
            withContext(coroutineDispatchers.mainImmediate) {
                enableSync(
                    profileData = request.profileData,
                    source = request,
                    amAccount = it,
                    updateSyncSettings = false,
                )
            }
        }
        if (result != null) {
            return result
        }
        val exception = IllegalStateException(
            "Trying to enable sync without log in profile."
        )
        reportReDirLogAuthFlowError(
            "Trying to enable sync without log in profile.",
            exception
        )
        return Error(exception)
    }

    /**
     * Drops the current OAuth token and stores a newly fetched one; on failure the stored token is cleared.
     */
    private suspend fun refreshOAuthToken(requestedAccount: PassportAccountInfo): AuthResult {
        Log.d { "refreshOAuthToken: requestedAccount = ${requestedAccount.uid}" }
        // The old token is dropped before a new one is fetched. If the fetch fails, no valid token
        // is left, which is why the stored one is cleared below.
        accountModel.oAuthToken()?.let { token ->
            passportApiFacade.get().dropToken(token)
        }

        // allowRefreshAuth is false, so a token failure here never shows the auth activity.
        val result = fetchOAuthToken(uid = requestedAccount.uid, allowRefreshAuth = false)
        val exception = result.exceptionOrNull()
        if (exception != null) {
            accountModel.passportDatabaseApi.clearOAuthToken()
            return Error(exception)
        }

        val token = result.getOrThrow()
        // setAccount stores the token together with the account it was fetched for, so both are
        // replaced in one step.
        accountModel.passportDatabaseApi.setAccount(requestedAccount, token)

        return Success
    }

    /**
     * Needs a stored account; with none, it returns Error without dropping or fetching anything.
     */
    private suspend fun refreshOAuthToken(): AuthResult {
        val currentAccount = accountModel.account() ?: run {
            return Error(IllegalStateException("No account to refresh OAuth token"))
        }
        refreshOAuthToken(currentAccount).takeIfFailure()?.let {
            return it
        }

        return Success
    }

    /**
     * Returns Result.success(token) if everything's ok, Result.failure with the AM error otherwise.
     */
    private suspend fun fetchOAuthToken(
        uid: AccountUid,
        allowRefreshAuth: Boolean,
    ): Result<PassportTokenInfo> {
        // At most one refresh and one retry happen: the retry passes allowRefreshAuth = false, so
        // a second failure is returned as it is. A refresh that fails gives that refresh's own
        // failure instead of the first token error.
        return when (val tokenRequest = passportApiFacade.get().authTokenByUid(uid)) {
            is PassportApiResult.Success -> Result.success(tokenRequest.value)
            is PassportApiResult.Fail -> if (allowRefreshAuth) {
                refreshOnNotAuthorized(
                    uid = uid,
                    exception = tokenRequest.cause,
                ).fold(
                    onSuccess = {
                        fetchOAuthToken(
                            uid = uid,
                            allowRefreshAuth = false,
                        )
                    },
                    onFailure = { Result.failure(it) },
                )
            } else {
                Result.failure(tokenRequest.cause)
            }
        }
    }

    /**
     * The sync manager reports failure by returning a Throwable, and null means success. The
     * reason code is passed through unchanged from the callers.
     */
    private suspend fun disableSync(
        source: AuthParams,
        reason: Int
    ): AuthResult {
        return try {
            // Runs on the main dispatcher. Only a TimeoutCancellationException is caught; any
            // other exception propagates to launch, whose finally block still resets the stage.
            val syncException: Throwable? = withContext(coroutineDispatchers.mainImmediate) {
                syncManager.get().disableSync(source.profileLoginSource, reason)
            }
            if (syncException != null) {
                reportReDirLogAuthFlowError(
                    "Disable sync failed",
                    syncException
                )
                return AuthResult.Error(syncException)
            }
            return AuthResult.Success
        } catch (
            @Suppress("SwallowedException")
            exception: TimeoutCancellationException
        ) {
            reportReDirLogAuthFlowError(
                "Disable sync timed out",
                exception
            )
            AuthResult.Error(exception)
        }
    }

    /**
     * Runs on the main dispatcher and returns whatever AuthResult the sync manager produces. A
     * TimeoutCancellationException is reported and turned into Error.
     */
    private suspend fun enableSync(
        source: AuthParams,
        amAccount: PassportAccountInfo,
        profileData: ProfileDataTypes,
        updateSyncSettings: Boolean,
    ): AuthResult {
        Log.d { "Enabling sync for account: UID = ${amAccount.uid}, profile data = $profileData" }
        try {
            return withContext(coroutineDispatchers.mainImmediate) {
                syncManager.get().enableSync(
                    source.profileLoginSource,
                    amAccount,
                    profileData,
                    updateSyncSettings
                )
            }
        } catch (
            @Suppress("SwallowedException")
            exception: TimeoutCancellationException
        ) {
            reportReDirLogAuthFlowError(
                "Enable sync timed out",
                exception
            )
            return AuthResult.Error(exception)
        }
    }

    /**
     * Shows the AM auth activity when the account is not authorized; succeeds if the user authorized again.
     */
    private suspend fun refreshOnNotAuthorized(uid: AccountUid, exception: Throwable): Result<Unit> {
        Log.d { "refreshOnNotAuthorized display AM activity: uid = $uid" }
        // Only a PassportApiException with type 3 leads to the activity. Any other exception,
        // including non-passport ones, is returned as a failure without showing UI.
        return if ((exception as? PassportApiException)?.type == 3) {
            when (val result = launchAmActivityForAuth(
                uid = uid,
                origin = "bro_profiles",
            )) {
                is ProfileCancelableAmActivityResult.Success -> {
                    Result.success(Unit)
                }

                is ProfileCancelableAmActivityResult.Cancelled -> {
                    // A cancelled activity gives a failure carrying the original token or account
                    // error, not a cancellation.
                    Result.failure(exception)
                }

                is ProfileCancelableAmActivityResult.Failure -> {
                    Result.failure(result.cause)
                }
            }
        } else {
            Result.failure(exception)
        }
    }

    /**
     * Runs on the background dispatcher. The compareAndSet lets only one result resume a waiting
     * flow, so a duplicate result, or a result that arrives while nothing is waiting, is dropped.
     */
    override fun handleResult(result: ProfileAmActivityResult) {
        Log.d { "handleResult: $result" }
        singletonScope.launch(coroutineDispatchers.background) {
            val current = stage.value
            if (current is Stage.AmActivityWaiting && stage.compareAndSet(current, Stage.Working)) {
                current.continuation.resume(result)
            }
        }
    }

    /**
     * The prologue runs under the lock before the stage changes, and a non-null result from it is
     * returned without running the flow.
     */
    override suspend fun launch(params: AuthParams, prologue: (() -> AuthResult?)?): AuthResult {
        return launchMutex.withLock {
            prologue?.invoke()?.let { return@withLock it }
            // The flow runs in the singleton scope on the background dispatcher, and the caller
            // only awaits its result.
            singletonScope.async(coroutineDispatchers.background) {
                stage.value = Stage.Working
                try {
                    when (params) {
                        is Login -> login(params)
                        is Logout -> logout(params)
                        is DeleteAccount -> deleteAccount(params)
                        is EnableSync -> enableSync(params)
                        is AuthParams.ResetCurrentAccount -> resetCurrentAccount(params.logout)
                        is AuthParams.RefreshAuth -> refreshAuth()
                        is AuthParams.RefreshOAuthToken -> refreshOAuthToken()
                        is AuthParams.InvalidateOAuthToken -> invalidateOAuthToken()
                    }
                } finally {
                    // Resetting in finally returns the stage to Idle after success, failure or an
                    // exception, which keeps isInFlow and handleResult consistent for the next
                    // flow.
                    stage.value = Stage.Idle
                }
            }.await()
        }
    }

    private suspend fun launchAmActivity(request: ProfileLoginPassportRequest): ProfileAmActivityResult {
        // The stage moves to AmActivityWaiting only from Working, which launch has already set.
        // The continuation stored there is what handleResult resumes.
        return suspendCancellableCoroutine { continuation ->
            stage.compareAndSet(Stage.Working, Stage.AmActivityWaiting(continuation))

            val application = authActivityLauncher.application
            val uidFactory: AccountUidFactory = authActivityLauncher.accountUidFactory
            val intent = Intent(application, ProfileLoginAuthActivity::class.java)
            val bundle = Bundle()

            // ResetCurrentAccount carries no uid, and an Auth request without onlyAccountUid adds
            // none either, so in those cases the extras hold no account.
            when (request) {
                is Auth -> request.onlyAccountUid
                is RequestLogout -> request.accountUid
                is RequestDeleteAccount -> request.accountUid
                is SetCurrentAccount -> request.accountUid
                is ResetCurrentAccount -> null
            }?.let { uid -> uidFactory.putToExtras(uid, bundle) }

            bundle.putString("source", request.source)
            bundle.putString("request_type", request.type.name)

            // origin, registration_only and phone are added only to Auth requests; the other
            // request types carry just source and request_type.
            if (request is Auth) {
                bundle.putString("origin", request.origin)
                bundle.putBoolean("registration_only", request.registrationOnly)
                bundle.putString("phone", request.phone)
            }

            intent.putExtras(bundle)

            // The activity is started from the application context as a new task. A start failure
            // is only logged.
            application.tryStartActivityNewTask(intent) { exception ->
                Log.d { "Failed to start auth activity: $exception" }
            }

            // On cancellation the stage goes back to Working, so a late activity result finds no
            // waiting stage and is dropped by handleResult.
            continuation.invokeOnCancellation {
                stage.value = Stage.Working
            }
        }
    }

    /**
     * Every AM launcher below narrows the shared result type the same way: a result of the wrong
     * kind becomes a Failure carrying IllegalStateException instead of a cast error.
     */
    private suspend fun launchAmActivityForAuth(
        uid: AccountUid? = null,
        phone: String? = null,
        origin: String? = null,
        source: String = "browser_android_login_profile_login_auth",
        registrationOnly: Boolean = false,
    ): ProfileCancelableAmActivityResult {
        Log.d { "launchAmActivityForAuth: alreadyRegisteredUid = $uid" }
        val request = Auth(source, uid, origin, registrationOnly, phone)
        val result = launchAmActivity(request)
        return if (result is ProfileCancelableAmActivityResult) {
            result
        } else {
            ProfileCancelableAmActivityResult.Failure(
                IllegalStateException("Unexpected result: $result")
            )
        }
    }

    private suspend fun launchAmActivityForLogout(uid: AccountUid): ProfileCancelableAmActivityResult {
        val request = RequestLogout("browser_android_login_profile_login_auth", uid)
        val result = launchAmActivity(request)
        return if (result is ProfileCancelableAmActivityResult) {
            result
        } else {
            ProfileCancelableAmActivityResult.Failure(
                IllegalStateException("Unexpected result: $result")
            )
        }
    }

    private suspend fun launchAmActivityForDelete(uid: AccountUid): ProfileCancelableAmActivityResult {
        Log.d { "launchAmActivityForDelete: alreadyRegisteredUid = $uid" }
        val request = RequestDeleteAccount("browser_android_login_profile_login_auth", uid)
        val result = launchAmActivity(request)
        return if (result is ProfileCancelableAmActivityResult) {
            result
        } else {
            ProfileCancelableAmActivityResult.Failure(
                IllegalStateException("Unexpected result: $result")
            )
        }
    }

    /**
     * The set-current and reset requests expect ProfileCommonAmActivityResult, which has no
     * cancelled case. Login, logout and delete requests expect ProfileCancelableAmActivityResult.
     */
    private suspend fun launchAmActivityForSetCurrentAccount(uid: AccountUid): ProfileCommonAmActivityResult {
        val request = SetCurrentAccount(
            accountUid = uid,
            source = "browser_android_login_profile_login_auth"
        )
        val result = launchAmActivity(request)
        return if (result is ProfileCommonAmActivityResult) {
            result
        } else {
            ProfileCommonAmActivityResult.Failure(
                IllegalStateException("Unexpected result: $result")
            )
        }
    }

    private suspend fun launchAmActivityForResetCurrentAccount(): ProfileCommonAmActivityResult {
        val request = ResetCurrentAccount(
            source = "browser_android_login_profile_login_auth"
        )
        val result = launchAmActivity(request)
        return if (result is ProfileCommonAmActivityResult) {
            result
        } else {
            ProfileCommonAmActivityResult.Failure(
                IllegalStateException("Unexpected result: $result")
            )
        }
    }

    /**
     * Runs on the main dispatcher. Callers decide when web sign-in is wanted: login checks
     * shouldSignInWeb and refreshAuth checks the portal account.
     */
    private suspend fun signInWebAccount(uid: AccountUid) {
        Log.d { "signInWeb: uid = $uid" }
        withContext(coroutineDispatchers.mainImmediate) {
            portalWebSignInController.get().signInWebAccountForUid(uid)
        }
    }

    /**
     * Returns null for Success and the result itself for any Failure. This lets callers write
     * takeIfFailure()?.let { return it } to stop at the first failing step.
     */
    private fun AuthResult.takeIfFailure(): Failure? {
        return when (this) {
            is Success -> null
            is Failure -> this
        }
    }

    private suspend fun setBrowserAccountAttribute(token: PassportTokenInfo, isBrowserAccount: Boolean) {
        // When no attribute setter is provided this is a no-op. A failure to set the attribute is
        // only reported and never changes the flow's result.
        val attributeSetter = passportAccountAttributesSetter.orNull() ?: return
        attributeSetter.setIsBrowserAccount(
            token,
            isBrowserAccount,
        ).onFailure { exception ->
            reportReDirLogAuthFlowError(message = "Failed to set browser account attribute", cause = exception)
        }
    }

    /**
     * Every flow error goes under the same two fixed event names with the given message. The cause
     * is passed through a lambda and may be null.
     */
    private fun reportReDirLogAuthFlowError(message: String, cause: Throwable?) {
        redirLogReporter.logServiceError(
            "profile_login",
            "profile_login_auth_flow_error",
            message,
            null,
        ) { cause }
    }

    /**
     * AmActivityWaiting is a plain class, so compareAndSet on the stage matches only the very
     * instance that was stored, while Idle and Working compare as singletons.
     */
    private sealed class Stage {
        data object Idle : Stage()
        data object Working : Stage()
        class AmActivityWaiting(val continuation: CancellableContinuation<ProfileAmActivityResult>) : Stage()
    }

}
