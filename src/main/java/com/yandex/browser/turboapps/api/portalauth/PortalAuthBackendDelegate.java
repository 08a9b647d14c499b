/*
 * Collects the collaborators that PortalAuthBackendImpl needs in one activity-scoped object. These
 * are the account facade, login and authentication controllers, the optional bind-phone bridge,
 * the cookie helper factory, the URL and accounts providers, and the lifecycle and UID factory. It
 * also owns the shared cancel handle, which starts lowered and is raised by onActivityDestroy. The
 * backend passes this handle into the callback wrappers it builds in login, loginWithNewAccount
 * and logout. The delegate registers itself with the activity callback dispatcher in its
 * constructor, so destroy notification needs no further call.
 */
package com.yandex.browser.turboapps.api.portalauth;

import androidx.lifecycle.Lifecycle;
import androidx.pdf.content.SelectionBoundary;

import com.yandex.auth.browser.api.java.PassportAccountsProviderJava;
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl;
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.browser.base.utils.YandexTldUtils;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.regex.Pattern;

public final class PortalAuthBackendDelegate implements ActivityDestroy {

    /**
     * Appending "$" anchors the match to the end of the input, so find() only succeeds when the
     * URL ends with a Yandex TLD. login and loginWithNewAccount use this match to decide whether
     * to wrap their finish callback with the cookie-handling step.
     */
    public static final Pattern YANDEX_TLD_PATTERN =
            Pattern.compile(YandexTldUtils.tldConfig.tldPattern + "$");

    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final PortalLoginFlowController mLoginController;
    public final PortalAuthenticationControllerInternal mAuthenticationController;
    public final Optional<PassportBindPhoneBridge> mPassportBindPhoneBridge;
    public final CookieHelperFactory mCookieHelperFactory;

    // Its flag is raised once the activity is destroyed, cancelling pending callbacks.
    public final SelectionBoundary mCancelHandle;

    public final PortalUrlsProviderImpl mPortalUrlsProvider;
    public final PassportAccountsProviderJava mAccountsProvider;
    public final Lifecycle mLifecycle;
    public final InternalAccountUidFactory mAccountUidFactory;

    public PortalAuthBackendDelegate(
            final PortalAccountFacadeImpl portalAccountProvider,
            final PortalLoginFlowControllerImpl loginController,
            final PortalAuthenticationControllerInternal authenticationController,
            final Optional<PassportBindPhoneBridge> passportBindPhoneBridge,
            final CookieHelperFactory cookieHelperFactory,
            final ActivityCallbackDispatcher callbackDispatcher,
            final PortalUrlsProviderImpl portalUrlsProvider,
            final PassportAccountsProviderJavaImpl accountsProvider,
            final Lifecycle lifecycle,
            final InternalAccountUidFactory accountUidFactory
    ) {
        final SelectionBoundary cancelHandle = new SelectionBoundary(23, false);
        // The flag is set to false explicitly after construction, so every new delegate begins
        // with callbacks not cancelled.
        cancelHandle.isRtl = false;
        mCancelHandle = cancelHandle;
        mPortalAccountProvider = portalAccountProvider;
        mLoginController = loginController;
        mAuthenticationController = authenticationController;
        mPassportBindPhoneBridge = passportBindPhoneBridge;
        mCookieHelperFactory = cookieHelperFactory;
        mPortalUrlsProvider = portalUrlsProvider;
        mAccountsProvider = accountsProvider;
        mLifecycle = lifecycle;
        mAccountUidFactory = accountUidFactory;

        // Registration is the constructor's last step, after every field is assigned, so a destroy
        // callback never sees a half-built delegate.
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        // No method here lowers the flag again, so once raised it stays raised for the life of
        // this delegate.
        mCancelHandle.isRtl = true;
    }
}
