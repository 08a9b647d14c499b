/*
 * Turns the intent that started this activity into one account request and hands it to a launcher
 * on the activity's controller. onCreate reads the "source" and "request_type" extras and an
 * account uid from the extras. It builds the matching ProfileLoginPassportRequest and starts the
 * launcher for that kind. If no request can be built, a Failure result goes to the application's
 * result handler and the activity finishes. The activity component is built lazily from the
 * application component, and when it cannot be built the activity finishes at once.
 */
package com.yandex.browser.profiles.profilelogin

import android.content.Context
import android.os.Bundle

import androidx.room.util.DBUtilApp

import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.android.common.logger.Log
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.auth.browser.api.result.LogoutProperties
import com.yandex.auth.browser.api.result.SetCurrentAccountProperties
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.MainApplicationComponent
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.YazekaApplication
import com.yandex.browser.profile.login.impl.auth.ProfileCancelableAmActivityResult
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequest
import com.yandex.browser.profile.login.impl.auth.ProfileLoginPassportRequestType

internal class ProfileLoginAuthActivity : BaseBrowserActivity() {

    /**
     * The lazy is not synchronized, so it must be read from only one thread; here that is the
     * lifecycle callbacks.
     */
    internal val applicationComponent: MainApplicationComponent by lazy(LazyThreadSafetyMode.NONE) {
        YazekaApplication.getMainApplicationComponent()
    }

    /**
     * Evaluates to null when profileLoginComponentCreator is null, and onCreate treats that null
     * as a reason to finish without doing anything else.
     */
    private val activityComponent by lazy(LazyThreadSafetyMode.NONE) {
        applicationComponent
            .profileLoginComponentCreator
            ?.create(activity = this)
            ?.createProfileLoginAuthActivityComponent(activity = this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase))
        // Runs after super so that SplitCompat sees the wrapped base context that has already been
        // attached.
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()

        super.onCreate(savedInstanceState)

        // A local copy is needed because a delegated property cannot be smart cast, so the null
        // check below would not make later uses non-null.
        val activityComponent = activityComponent
        if (activityComponent == null) {
            finish()
            return
        }

        val request: ProfileLoginPassportRequest?

        if (savedInstanceState != null) {
            // Only instantiates the controller; no new request is started on recreation
            activityComponent.controller()

            // Returning here keeps the same request from being launched a second time when the
            // system recreates the activity.
            return
        }

        val intent = intent
        val accountUidFactory = applicationComponent.internalAccountUidFactory

        // Without a "source" extra the request stays null and the failure branch below runs.
        request = intent.getStringExtra("source")?.let { source ->
            val accountUid = intent.extras?.let { accountUidFactory.getFromExtras(it) }
            // Matches the enum name exactly, so an absent or differently cased value such as
            // "logout" gives null and hence no request.
            val envelopeType = intent.getStringExtra("request_type").let { type ->
                ProfileLoginPassportRequestType.entries.find { it.name == type }
            }

            when (envelopeType) {
                ProfileLoginPassportRequestType.AUTH -> {
                    ProfileLoginPassportRequest.Auth(
                        source = source,
                        onlyAccountUid = accountUid,
                        origin = intent.getStringExtra("origin"),
                        registrationOnly = intent.getBooleanExtra("registration_only", false),
                        phone = intent.getStringExtra("phone"),
                    )
                }
                // Logout, delete and set-current requests need an account uid; when none is in the
                // extras they become null and end in the failure branch.
                ProfileLoginPassportRequestType.LOGOUT -> {
                    accountUid?.let {
                        ProfileLoginPassportRequest.Logout(
                            accountUid = it,
                            source = source,
                        )
                    }
                }
                ProfileLoginPassportRequestType.DELETE_ACCOUNT -> {
                    accountUid?.let {
                        ProfileLoginPassportRequest.DeleteAccount(
                            accountUid = it,
                            source = source,
                        )
                    }
                }
                ProfileLoginPassportRequestType.SET_CURRENT_ACCOUNT -> {
                    accountUid?.let {
                        ProfileLoginPassportRequest.SetCurrentAccount(
                            accountUid = it,
                            source = source,
                        )
                    }
                }
                // Reset and Auth are built without an account uid.
                ProfileLoginPassportRequestType.RESET_CURRENT_ACCOUNT -> {
                    ProfileLoginPassportRequest.ResetCurrentAccount(source = source)
                }
                null -> null
            }
        }

        if (request != null) {
            with(activityComponent.controller()) {
                if (Log.isEnabled()) {
                    request.toString()
                }
                when (request) {
                    is ProfileLoginPassportRequest.Auth -> {
                        // A uid is used only when registrationOnly is false. For example, uid
                        // present and registrationOnly false gives accountUidToLogin = uid and
                        // forceAuthorize true. With registrationOnly true, accountUidToLogin is
                        // null and forceAuthorize is false.
                        val accountUidToLogin = request.onlyAccountUid.takeIf { !request.registrationOnly }
                        if (request.onlyAccountUid != null && request.registrationOnly) {
                            DBUtilApp.assertsAreIgnored()
                        }

                        passportLoginLauncher.launch(
                            LoginProperties(
                                source = request.source,
                                accountUidToLogin = accountUidToLogin,
                                phoneToLogin = request.phone,
                                forceAuthorize = accountUidToLogin != null,
                                allowShowBackButton = true,
                                registrationOnly = request.registrationOnly,
                                origin = request.origin,
                            )
                        )
                    }
                    is ProfileLoginPassportRequest.Logout -> {
                        // The logout launcher is asked to show a confirmation before logging out.
                        passportLogoutLauncher.launch(LogoutProperties(
                            accountUid = request.accountUid,
                            logoutConfirmation = true
                        ))
                    }
                    is ProfileLoginPassportRequest.DeleteAccount -> {
                        passportDeleteLauncher.launch(request.accountUid)
                    }
                    is ProfileLoginPassportRequest.SetCurrentAccount -> {
                        passportSetCurrentAccountLauncher.launch(SetCurrentAccountProperties(request.accountUid))
                    }
                    is ProfileLoginPassportRequest.ResetCurrentAccount -> {
                        passportResetCurrentAccountLauncher.launch(Unit)
                    }
                }
            }
        } else {
            // The handler is fetched through get() only on this path, when there is no request to
            // report.
            val authFlowControllerResultHandler = applicationComponent.profileLoginAuthActivityResultHandler.get()

            authFlowControllerResultHandler.handleResult(
                ProfileCancelableAmActivityResult.Failure(Throwable("ProfileLoginAuthActivity started without request"))
            )

            // Finishes after the Failure has been handed to the handler.
            finish()
        }
    }
}
