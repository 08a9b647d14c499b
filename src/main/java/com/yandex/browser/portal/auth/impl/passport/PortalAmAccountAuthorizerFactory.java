/*
 * Holds the three collaborators a Portal account authorizer needs: the Passport API facade, the
 * cookie helper factory and the portal URL provider. The constructor only stores them, and callers
 * read the final public fields directly.
 */
package com.yandex.browser.portal.auth.impl.passport;

import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;

public final class PortalAmAccountAuthorizerFactory {

    /**
     * Declared with the interface type, although the constructor accepts the concrete
     * implementation.
     */
    public final PassportApiFacadeJava mPassportApiFacade;
    public final CookieHelperFactory mCookieHelperFactory;
    public final PortalUrlsProviderImpl mPortalUrlsProvider;

    public PortalAmAccountAuthorizerFactory(
            PassportApiFacadeJavaImpl passportApiFacade,
            CookieHelperFactory cookieHelperFactory,
            PortalUrlsProviderImpl portalUrlsProvider) {
        mPassportApiFacade = passportApiFacade;
        mCookieHelperFactory = cookieHelperFactory;
        mPortalUrlsProvider = portalUrlsProvider;
    }
}
