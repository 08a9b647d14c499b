/*
 * Declares the contract for running account flows. A caller passes one AuthParams variant to
 * launch and suspends until an AuthResult comes back, while isInFlow reports whether a flow is
 * running. An optional prologue may skip the flow by returning a ready result. Every params
 * variant exposes a profileLoginSource, and login variants also say which data types to remove and
 * enable and whether to sign in on the web. Results are Success or a Failure that carries a cause,
 * with Cancel and Error as the two failure kinds.
 */
package com.yandex.browser.profile.login.api

import com.yandex.auth.browser.api.account.AccountUid
import kotlinx.coroutines.flow.StateFlow

interface ProfileLoginAuthFlowController {
    /** True while a flow runs. */
    val isInFlow: StateFlow<Boolean>

    /** A non-null result of the prologue is returned instead of running the flow. */
    suspend fun launch(params: AuthParams, prologue: (() -> AuthResult?)? = null): AuthResult

    /**
     * A closed set of flow requests, so a when over it can cover each variant without an else
     * branch; several variants default their source string.
     */
    sealed interface AuthParams {
        val profileLoginSource: String

        sealed interface Login : AuthParams {
            val removeData: ProfileDataTypes
            val enableData: ProfileDataTypes
            val shouldSignInWeb: Boolean

            /**
             * By default, a login removes no data types, enables only the already enabled ones and
             * signs in on the web.
             */
            data class Unspecified(
                override val profileLoginSource: String,
                override val removeData: ProfileDataTypes = ProfileDataTypes.None,
                override val enableData: ProfileDataTypes = ProfileDataTypes.OnlyEnabled,
                override val shouldSignInWeb: Boolean = true,
                val registrationOnly: Boolean = false,
                val passportSource: String = "browser_android_login_profile_login_auth",
                val phone: String? = null
            ) : Login

            /**
             * Targets a known account by uid, whereas Unspecified carries registration, passport
             * source and phone options instead.
             */
            data class Specified(
                override val profileLoginSource: String,
                override val removeData: ProfileDataTypes = ProfileDataTypes.None,
                override val enableData: ProfileDataTypes = ProfileDataTypes.OnlyEnabled,
                override val shouldSignInWeb: Boolean = true,
                val accountUid: AccountUid,
                val allowRefreshAuth: Boolean = false
            ) : Login
        }

        data class Logout(
            override val profileLoginSource: String,
            val removeData: ProfileDataTypes
        ) : AuthParams

        data class RefreshAuth(
            override val profileLoginSource: String,
        ) : AuthParams

        /** Resets the current account, then runs the logout it carries, under that logout's source. */
        data class ResetCurrentAccount(val logout: Logout) : AuthParams {
            /**
             * This is computed on each read, so it always matches the wrapped logout, including
             * after copy.
             */
            override val profileLoginSource: String
                get() = logout.profileLoginSource
        }

        data class DeleteAccount(
            override val profileLoginSource: String = "delete yandex account button"
        ) : AuthParams

        data class EnableSync(
            override val profileLoginSource: String = "suggest balloon"
        ) : AuthParams

        data class InvalidateOAuthToken(
            override val profileLoginSource: String = "profile state validator"
        ) : AuthParams

        data class RefreshOAuthToken(
            override val profileLoginSource: String = "account manager token facade"
        ) : AuthParams
    }

    sealed interface AuthResult {
        /**
         * Code can read cause from either failure kind without first checking whether it was a
         * cancel or an error.
         */
        sealed interface Failure : AuthResult {
            val cause: Throwable
        }

        data object Success : AuthResult

        /**
         * Cancel is a Failure, so handling that matches on Failure also catches cancellations.
         */
        data object Cancel : Failure {
            // A fresh throwable on every access
            override val cause: Throwable
                get() = Throwable("Cancelled")
        }

        data class Error(override val cause: Throwable) : Failure
    }
}
