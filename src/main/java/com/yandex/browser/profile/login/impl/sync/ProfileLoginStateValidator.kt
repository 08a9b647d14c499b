/*
 * Checks the browser's login state when sync asks for validation. Both entry points run
 * doValidation on the main-immediate dispatcher: validateLoginState launches it in the singleton
 * scope and returns at once, while suspendingValidateLoginState suspends until it finishes. For
 * every handled reason the sync-only validator runs first. FOREGROUND and SIGN_IN then reconcile
 * the profile account in three steps that must stay in order: an X-token check that can end the
 * pass early, a comparison with the Chromium signed-in account, and a background sign-in to the
 * portal.
 */
package com.yandex.browser.profile.login.impl.sync


import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.impl.PassportApiFacadeImpl
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$BgSignInRequest`
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.sync.SyncStateProvider
import com.yandex.browser.sync.SyncStateProviderImpl
import com.yandex.browser.sync.SyncStateValidator
import com.yandex.browser.sync.impl.SyncOnlyStateValidatorImpl
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck

import com.yandex.yatagan.Lazy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.chromium.components.signin.ChromeSigninController
import com.yandex.browser.sync.`SyncStateProvider$SyncState$DISABLED`
import com.yandex.browser.sync.`SyncStateValidator$Params`

/**
 * Implements SyncStateValidator by wrapping the sync-only validator and adding profile-level
 * checks; the auth flow controller and sync state provider are fetched through get() only when a
 * check needs them.
 */
internal class ProfileLoginStateValidator(
    private val profileLoginAuthFlowController: Lazy<Any>,
    private val profileLoginAccountProvider: ProfileLoginAccountModel,
    private val accountUidFactory: InternalAccountUidFactory,
    private val singletonScope: SingletonCoroutineScope,
    private val passportApiFacade: PassportApiFacadeImpl,
    private val syncOnlyValidator: SyncOnlyStateValidatorImpl,
    private val coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    private val redirLogReporter: RedirLogReporterWrapper,
    private val portalAccountProvider: PortalAccountFacadeImpl,
    private val portalWebSignInController: PortalAuthenticationControllerInternal,
    private val syncStateProvider: DoubleCheck,
) : SyncStateValidator {
    private val syncJavaSignInController = ChromeSigninController.get()

    override fun validateLoginState(params: `SyncStateValidator$Params`) {
        singletonScope.launch(coroutineDispatchers.mainImmediate) {
            doValidation(params)
        }
    }

    override suspend fun suspendingValidateLoginState(params: `SyncStateValidator$Params`) {
        withContext(coroutineDispatchers.mainImmediate) {
            doValidation(params)
        }
    }

    /**
     * START runs only the sync-only check; any other reason outside FOREGROUND and SIGN_IN does
     * nothing.
     */
    private suspend fun doValidation(params: `SyncStateValidator$Params`) {
        when (params.reason) {
            SyncStateValidator.Reason.START -> {
                syncOnlyValidator.suspendingValidateLoginState(params)
            }

            SyncStateValidator.Reason.FOREGROUND,
            SyncStateValidator.Reason.SIGN_IN -> {
                syncOnlyValidator.suspendingValidateLoginState(params)
                validateProfileState()
            }

            else -> {}
        }
    }

    /**
     * Returns at once when the profile has no account, so no later step runs without a uid.
     */
    private suspend fun validateProfileState() {
        val uid = profileLoginAccountProvider.account()?.uid ?: return

        // Проверка валидности токена через фоновый PassportAPI запрос

        val token = profileLoginAccountProvider.oAuthTokenFlow.value
        // With no current OAuth token the Passport check is skipped, and control goes straight to
        // the account comparison.
        val shouldValidateXToken = token != null

        if (shouldValidateXToken) {
            when (val xTokenResult = passportApiFacade.isXTokenValid(uid)) {
                is PassportApiResult.Success -> {
                    // A successful reply whose value is false means the X-token is invalid, so the
                    // OAuth token is invalidated through the auth flow.
                    if (!xTokenResult.value) {
                        val authParams =
                            ProfileLoginAuthFlowController.AuthParams.InvalidateOAuthToken()
                        val result =
                            (profileLoginAuthFlowController.get() as ProfileLoginAuthFlowController).launch(authParams)
                        // Only an Error result is reported, and the cause string is built lazily
                        // by the trailing lambda.
                        if (result is ProfileLoginAuthFlowController.AuthResult.Error) {
                            redirLogReporter.logServiceError(
                                serviceName = "profile_login",
                                group = "profile_login_refresh_error",
                                message = "Failed to invalidate OAuth token",
                                throwable = null,
                            ) { result.cause.toString() }
                        }
                        // Ends the pass after invalidation, whatever the result, so no re-login or
                        // portal sign-in happens in the same pass.
                        return
                    }
                }
                is PassportApiResult.Fail -> {
                    // A failed Passport request also ends the pass, leaving the account and portal
                    // checks for a later validation.
                    return
                }
            }
        }

        // Проверка Jave Sync аккаунта
        profileLoginAccountProvider.account()?.uid?.let { internalAccountUid ->
            val javaSyncUid = ChromeSigninController.getSignedInGaiaId()?.let(accountUidFactory::createOrNull)
            // When no Gaia id is signed in, javaSyncUid is null, so any profile uid counts as a
            // mismatch.
            if (internalAccountUid != javaSyncUid) {
                val state = (syncStateProvider.get() as SyncStateProviderImpl).syncState
                // Login is relaunched unless sync is DISABLED and turned off from the server. For
                // example, DISABLED with isTurnedOffFromServer false still relaunches, but
                // DISABLED with it true does not.
                if (state !is `SyncStateProvider$SyncState$DISABLED` || !state.isTurnedOffFromServer) {
                    val loginParams = ProfileLoginAuthFlowController.AuthParams.Login.Specified(
                        profileLoginSource = "profile state validator",
                        accountUid = internalAccountUid,
                    )
                    (profileLoginAuthFlowController.get() as ProfileLoginAuthFlowController).launch(loginParams)
                }
            }
        }

        // Фоновый вход на портал, если аккаунт есть, а на портале вход не выполнен
        val portalUid = profileLoginAccountProvider.account()?.uid
        // The account is read again rather than reusing uid, because the login flow just launched
        // may have changed it.
        if (portalUid != null && !portalAccountProvider.isLoggedIn()) {
            val tld = portalWebSignInController.passportTldOrDefault(null)
            val environmentSubdomain =
                portalWebSignInController.mPortalUrlsProvider.passportEnvironmentProvider.environmentSubdomain
            // Queues an AUTO background sign-in that carries the profile uid together with the
            // passport TLD and environment subdomain read just above.
            portalWebSignInController.addRequest(
                `PortalAuthenticationControllerInternal$BgSignInRequest`(
                    portalWebSignInController,
                    AuthenticationType.AUTO,
                    portalUid,
                    tld,
                    environmentSubdomain,
                    null,
                )
            )
        }
    }
}
