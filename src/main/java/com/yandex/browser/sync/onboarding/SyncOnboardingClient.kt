/*
 * Signs a chosen Passport account in on the web portal in the background and then asks for a
 * silent sync sign-in, with a callback that reports a successful result. readDataAndUpdateCache
 * builds an ActiveAccountCallback from the source and toast flag and passes it to
 * webLoginAndSyncOnUi. That method looks up the account by uid, posts to the activity handler and
 * runs the two requests through an executor built on the loading controller. An unknown uid does
 * nothing, and the callback is then never called.
 */
package com.yandex.browser.sync.onboarding

import android.app.Activity
import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.yatagan.Lazy
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$BgSignInRequest` as BgSignInRequest
import com.yandex.browser.sync.SyncSignInSilentController
import com.yandex.browser.sync.SyncSignInSilentController.SignInParams.ByAccount
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.SynchronizationReporter
import com.yandex.browser.sync.impl.SynchronizationReporterImpl
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import java.lang.ref.WeakReference
import org.chromium.base.Callback

class SyncOnboardingClient(
    private val loginController: PortalAuthenticationControllerInternal,
    private val passportAccountsProvider: @JvmSuppressWildcards Lazy<*>,
    private val syncSignInSilentController: @JvmSuppressWildcards DoubleCheck,
    internal val profileLoginAuthFlowController: Optional<ProfileLoginAuthFlowController>,
    private val activityHandler: ActivityHandlerImpl,
    internal val syncSnackBar: SyncSnackBarImpl,
    internal val uiScope: ActivityCoroutineScope,
    internal val synchronizationReporter: SynchronizationReporterImpl,
    activity: YandexBrowserMainActivity,
    controller: BrowserLoadingController,
) {
    /**
     * Held weakly so this client and its callbacks do not keep the activity alive. Once the
     * activity is gone, get() returns null.
     */
    internal val activityRef = WeakReference<Activity>(activity)

    private val afterNativeExecutor = AfterNativeExecutor(controller)

    internal suspend fun webLoginAndSyncOnUi(uid: AccountUid, callback: ActiveAccountCallback) {
        // The provider is an untyped Lazy, so the cast fails with ClassCastException if it yields
        // another type.
        val yandexAccounts = passportAccountsProvider.get() as PassportAccountsProvider
        // A uid with no matching account posts nothing and never calls the callback.
        yandexAccounts.accountByUidOrNull(uid)?.let { account ->
            activityHandler.getHandler().post {
                afterNativeExecutor.execute {
                    // Background web sign-in with the chosen account, then silent sync sign-in.
                    val accountUid = account.uid
                    val passportTld = loginController.passportTldOrDefault(null)
                    val environment = loginController.mPortalUrlsProvider.passportEnvironmentProvider
                        .environmentSubdomain
                    // The web sign-in request is queued before the sync request for the same
                    // account. Only the sync request carries the callback, so the callback reports
                    // sync success alone.
                    loginController.addRequest(
                        BgSignInRequest(
                            loginController,
                            AuthenticationType.MANUAL,
                            accountUid,
                            passportTld,
                            environment,
                            null,
                        )
                    )
                    (syncSignInSilentController.get() as SyncSignInSilentController)
                        .requestSignIn(ByAccount(account, callback))
                }
            }
        }
    }

    /**
     * Signs in with the chosen account and turns sync on; the callback logs the source and shows
     * the snackbar if asked. The profile login flow's parameters are in no file.
     */
    suspend fun readDataAndUpdateCache(source: Int, showToast: Boolean, uid: AccountUid) {
        // One callback per call. It captures source and showToast, which decide how the result is
        // reported.
        val callback = ActiveAccountCallback(syncSnackBar, synchronizationReporter, activityRef, source, showToast)
        if (profileLoginAuthFlowController.isPresent()) {
            throw IllegalStateException("body in no file")
        }
        webLoginAndSyncOnUi(uid, callback)
    }

    /**
     * Adapts Chromium's Boolean callback to sync reporting. The snackbar and activity reference
     * are passed in rather than owned.
     */
    internal class ActiveAccountCallback(
        internal val syncSnackBar: SyncSnackBarImpl,
        internal val synchronizationReporter: SynchronizationReporter,
        internal val activityRef: WeakReference<Activity>,
        private val source: Int,
        private val showToast: Boolean
    ) : Callback<Boolean> {
        override fun onResult(result: Boolean) {
            handleResult(result)
        }

        private fun handleResult(success: Boolean) {
            // A failed sign-in logs nothing and shows no snackbar.
            if (!success) {
                return
            }

            // 1 - sync onboarding, 2 - sync full screen
            when (source) {
                // Source 1 logs "from sync onboarding" and 2 logs "from sync full screen". Any
                // other value throws NoWhenBranchMatchedException out of onResult before the
                // snackbar step.
                1 -> ReportManager.getReporter("main")
                    .logEvent("synchronization", "enabled", "from sync onboarding")
                2 -> ReportManager.getReporter("main")
                    .logEvent("synchronization", "enabled", "from sync full screen")
                else -> throw NoWhenBranchMatchedException()
            }
            // Shown only after a successful result has been logged. If the activity is gone, null
            // is passed to show.
            if (showToast) {
                syncSnackBar.show(activityRef.get())
            }
        }

    }
}
