/*
 * Builds two login-flow authorizers: one queues a background sign-in or authorization-update
 * request on the portal authentication controller, and the other signs in within a foreground tab
 * through the tab navigation auth controller. Both take a uid, a tld and an integer result
 * callback, and wrap that callback in a shared adapter that translates sign request result codes
 * before calling it. Each writes a type marker (0 or 1) and its own parameters into a Bundle.
 */
package com.yandex.browser.portal.auth.impl.login

import android.os.Bundle
import androidx.room.util.DBUtilApp
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.yatagan.Lazy
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController.SignRequestCallback
import com.yandex.browser.portal.auth.api.login.PortalTabNavigationAuthController
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$BgSignInRequest`
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$BgUpdateRequest`
import com.yandex.browser.sync.signin.portal.PortalTabNavigationAuthControllerImpl
import com.yandex.yatagan.Optional
import java.util.UUID
import javax.inject.Provider

public object LoginFlowAuthorizerFactory {

    /**
     * The updateAuthorization flag chooses between an update request and a fresh sign-in request;
     * reporter is used only to reach the controller.
     */
    public class BackgroundAuthorizer(
        private val reporter: DivErrorsReporterImpl,
        private val updateAuthorization: Boolean,
    ) : LoginFlowAuthorizer {

        /**
         * Equality and the hash use only updateAuthorization, so two instances with different
         * reporters but the same flag compare equal.
         */
        override fun equals(other: Any?): Boolean =
            other is BackgroundAuthorizer && updateAuthorization == other.updateAuthorization

        override fun hashCode(): Int = updateAuthorization.hashCode()

        override fun invoke(
            uid: AccountUid,
            tld: String,
            callback: (Int) -> Unit,
        ) {
            // The request type is always MANUAL here, whatever the flag.
            val signCallback = BackgroundSignRequestCallback(callback)
            val controllerProvider = reporter.contextName as Lazy<*>
            val type = AuthenticationType.MANUAL
            // Both branches resolve the controller, passport tld and environment subdomain the
            // same way; only the queued request class differs.
            if (updateAuthorization) {
                val controller = controllerProvider.get() as PortalAuthenticationControllerInternal
                val passportTld = controller.passportTldOrDefault(tld)
                val environmentSubdomain =
                    controller.mPortalUrlsProvider.passportEnvironmentProvider.environmentSubdomain
                controller.addRequest(
                    `PortalAuthenticationControllerInternal$BgUpdateRequest`(controller, type, uid, passportTld, environmentSubdomain, signCallback)
                )
            } else {
                val controller = controllerProvider.get() as PortalAuthenticationControllerInternal
                val passportTld = controller.passportTldOrDefault(tld)
                val environmentSubdomain =
                    controller.mPortalUrlsProvider.passportEnvironmentProvider.environmentSubdomain
                controller.addRequest(
                    `PortalAuthenticationControllerInternal$BgSignInRequest`(controller, type, uid, passportTld, environmentSubdomain, signCallback)
                )
            }
        }

        override fun saveToBundle(bundle: Bundle) {
            // Type marker 0 identifies the background variant; the flag is stored next to it.
            bundle.putInt("portal_login_flow_type", 0)
            bundle.putBoolean("portal_login_flow_update_authorization", updateAuthorization)
        }
    }

    /**
     * Identified by redirectUrl and an optional tabId; reporter is left out of equals and
     * hashCode.
     */
    public class ForegroundAuthorizer(
        private val reporter: DivErrorsReporterImpl,
        private val redirectUrl: String,
        private val tabId: UUID?,
    ) : LoginFlowAuthorizer {

        override fun equals(other: Any?): Boolean =
            other is ForegroundAuthorizer && redirectUrl == other.redirectUrl && tabId == other.tabId

        /**
         * A null tabId adds 0, so for example a null tab hashes to redirectUrl.hashCode() * 31.
         */
        override fun hashCode(): Int = redirectUrl.hashCode() * 31 + (tabId?.hashCode() ?: 0)

        override fun invoke(
            uid: AccountUid,
            tld: String,
            callback: (Int) -> Unit,
        ) {
            // The controller is reached by unwrapping the Optional, then the Provider, then
            // casting to the implementation on the next lines.
            val controller = ((reporter.reporter as Optional<*>).get() as Provider<*>).get()
                as PortalTabNavigationAuthController
            val signRequestCallback = BackgroundSignRequestCallback(callback)
            val controllerImpl = controller as PortalTabNavigationAuthControllerImpl
            // The sign-in is posted to afterNativeExecutor rather than run on the calling thread,
            // so the callback may fire later.
            controllerImpl.afterNativeExecutor.execute {
                controllerImpl.signInToForegroundTab(uid, tld, redirectUrl, tabId, signRequestCallback)
            }
        }

        override fun saveToBundle(bundle: Bundle) {
            bundle.putInt("portal_login_flow_type", 1)
            bundle.putString("portal_login_flow_redirect_url", redirectUrl)
            // The tab id key is written only when tabId is non-null, so a null tab leaves it
            // absent.
            if (tabId != null) {
                bundle.putString("portal_login_flow_tab_id", tabId.toString())
            }
        }
    }

    /** Maps the sign request result to the login flow result code. */
    private class BackgroundSignRequestCallback(
        private val callback: (Int) -> Unit,
    ) : SignRequestCallback {

        override fun onSignRequestFinished(data: SignRequestCallback.Data) {
            // For example a result of 1 reaches the callback as 3, while 0 and 2 pass through
            // unchanged.
            val result = when (data.result) {
                0 -> 0
                1 -> 3
                2 -> 2
                else -> {
                    // Any other result calls DBUtilApp.assertsAreIgnored() and is then reported as
                    // 0.
                    DBUtilApp.assertsAreIgnored()
                    0
                }
            }
            callback(result)
        }
    }
}
