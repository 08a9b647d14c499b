/*
 * Turns results from the passport account screens into profile results and hands them on, closing
 * the host activity each time. Construction registers five callbacks against the activity: login,
 * logout, account deletion, setting the current account and resetting it. Each callback maps its
 * library result onto ProfileCancelableAmActivityResult or ProfileCommonAmActivityResult and
 * passes it to handleResult. handleResult finishes the activity and hands the result to the flow
 * controller's handler only when the activity is destroyed.
 */
package com.yandex.browser.profile.login.impl.internal.auth

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.result.PassportDeleteResult
import com.yandex.auth.browser.api.result.PassportLoginCancelledResult
import com.yandex.auth.browser.api.result.PassportLoginFailedResult
import com.yandex.auth.browser.api.result.PassportLoginForbiddenResult
import com.yandex.auth.browser.api.result.PassportLoginOpenUrlResult
import com.yandex.auth.browser.api.result.PassportLoginSuccessfulResult
import com.yandex.auth.browser.api.result.PassportLogoutCanceled
import com.yandex.auth.browser.api.result.PassportLogoutFailed
import com.yandex.auth.browser.api.result.PassportLogoutForbidden
import com.yandex.auth.browser.api.result.PassportLogoutSuccess
import com.yandex.auth.browser.api.result.PassportResetCurrentAccountResult
import com.yandex.auth.browser.api.result.PassportSetCurrentAccountResult
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl
import com.yandex.auth.browser.utils.result.SimplePassportOpenUrlHandler
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.profile.login.impl.auth.ProfileAmActivityResult
import com.yandex.browser.profile.login.impl.auth.ProfileCancelableAmActivityResult
import com.yandex.browser.profile.login.impl.auth.ProfileCommonAmActivityResult
import com.yandex.browser.profile.login.impl.auth.ProfileLoginAuthActivityResultHandler

class ProfileLoginAuthActivityControllerImpl(
    impl: PassportApiFacadeJavaImpl,
    private val activity: BaseBrowserActivity,
    authActivityResultHandler: ProfileLoginAuthFlowControllerImpl,
    private val passportOpenUrlHandler: SimplePassportOpenUrlHandler
) {
    /**
     * Narrowed to the handler interface, so this class relies only on handleResult and
     * not on the rest of the flow controller.
     */
    private val authActivityResultHandler: ProfileLoginAuthActivityResultHandler = authActivityResultHandler

    /**
     * Registered in the property initializer with the activity, so the callback is in place as
     * soon as the controller is constructed.
     */
    private val passportLoginLauncher =
        impl.createLoginRegistrar { result ->
            Log.d { "PASSPORT_LOGIN. (ProfileLoginAuthActivityController) Login result: $result" }
            // Each branch yields a pair: the result to report, plus an optional open-URL result
            // that still needs handling. Only the open-URL branch sets the second value; all the
            // others pair with null.
            val (authActivityResult, afterCompleteAction) = when (result) {
                is PassportLoginSuccessfulResult -> {
                    // Only a successful login carries data onward: the account info from the login
                    // data becomes the Success payload.
                    val success = ProfileCancelableAmActivityResult.Success(result.loginData.passportAccountInfo)
                    success to null
                }

                is PassportLoginCancelledResult -> {
                    ProfileCancelableAmActivityResult.Cancelled to null
                }

                is PassportLoginForbiddenResult -> {
                    // A forbidden login has no exception of its own, so a new Throwable gives the
                    // Failure a cause.
                    ProfileCancelableAmActivityResult.Failure(Throwable("Login forbidden")) to null
                }

                is PassportLoginFailedResult -> {
                    ProfileCancelableAmActivityResult.Failure(result.exception) to null
                }

                is PassportLoginOpenUrlResult -> {
                    // An open-URL result means login is unfinished, so the profile side sees a
                    // Failure even though the URL is then opened.
                    val error =
                        ProfileCancelableAmActivityResult.Failure(Throwable("Login has not been finished. URL should be opened."))
                    error to result
                }
            }

            // Runs before handleResult, so the URL handler is called while the activity is still
            // in place and before finish is requested.
            afterCompleteAction?.let(passportOpenUrlHandler::handleOpenUrl)

            handleResult(authActivityResult)
        }.register(activity)

    private val passportLogoutLauncher =
        impl.createLogoutRegistrar { result ->
            val authActivityResult = when (result) {
                is PassportLogoutSuccess -> {
                    // Logout returns no data, so Success carries Unit.
                    ProfileCancelableAmActivityResult.Success(Unit)
                }

                is PassportLogoutCanceled -> {
                    ProfileCancelableAmActivityResult.Cancelled
                }

                is PassportLogoutForbidden -> {
                    // Forbidden logout is reported like any failure, with a new Throwable as its
                    // cause.
                    ProfileCancelableAmActivityResult.Failure(Throwable("Login forbidden"))
                }

                is PassportLogoutFailed -> {
                    ProfileCancelableAmActivityResult.Failure(result.exception)
                }
            }

            handleResult(authActivityResult)
        }.register(activity)

    private val passportDeleteLauncher =
        impl.createDeleteAccountRegistrar { result ->
            val authActivityResult = when (result) {
                is PassportDeleteResult.Cancelled -> {
                    ProfileCancelableAmActivityResult.Cancelled
                }

                is PassportDeleteResult.FailedWithException -> {
                    // Deletion errors pass their throwable through unchanged.
                    ProfileCancelableAmActivityResult.Failure(result.throwable)
                }

                is PassportDeleteResult.Forbidden -> {
                    ProfileCancelableAmActivityResult.Failure(Throwable("Account deleting is forbidden"))
                }

                is PassportDeleteResult.Success -> {
                    ProfileCancelableAmActivityResult.Success(Unit)
                }
            }

            handleResult(authActivityResult)
        }.register(activity)

    /**
     * Setting the current account has only success and failure outcomes, so it maps to
     * ProfileCommonAmActivityResult, which has no Cancelled case.
     */
    private val passportSetCurrentAccountLauncher =
        impl.createSetCurrentAccountRegistrar { result ->
            val authActivityResult = when (result) {
                is PassportSetCurrentAccountResult.Success -> {
                    ProfileCommonAmActivityResult.Success(Unit)
                }

                is PassportSetCurrentAccountResult.FailedWithException -> {
                    ProfileCommonAmActivityResult.Failure(result.throwable)
                }
            }

            handleResult(authActivityResult)
        }.register(activity)

    private val passportResetCurrentAccountLauncher =
        impl.createResetCurrentAccountRegistrar { result ->
            val authActivityResult = when (result) {
                // No "is" here: this Success is matched by equality to a single value, while the
                // failure branch below is a type check.
                PassportResetCurrentAccountResult.Success -> {
                    ProfileCommonAmActivityResult.Success(Unit)
                }

                is PassportResetCurrentAccountResult.FailedWithException -> {
                    ProfileCommonAmActivityResult.Failure(result.throwable)
                }
            }

            handleResult(authActivityResult)
        }.register(activity)

    /**
     * Shared by all five callbacks. Each call adds its own observer, so the handler gets one
     * handleResult call per delivered result.
     */
    private fun handleResult(result: ProfileAmActivityResult) {
        // The result is delivered to the handler only once the activity has been destroyed.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Runs from onDestroy. By then the activity has finished, so the handler acts
                // after the activity has gone.
                authActivityResultHandler.handleResult(result)
            }
        })
        // The observer is added before finish is requested, so the destroy event that follows
        // reaches it.
        activity.finish()
    }

}
