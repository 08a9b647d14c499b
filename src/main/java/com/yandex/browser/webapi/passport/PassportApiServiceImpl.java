/*
 * Routes a Mojo passport request to the portal login flow. openAuthDialog either attaches the
 * caller's callback to a login already in progress, or starts a new login with the requested
 * account and theme. The login controller is fetched from its provider on each use and cast to its
 * concrete implementation.
 */
package com.yandex.browser.webapi.passport;

import com.yandex.auth.browser.api.PassportUiTheme;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;

import javax.inject.Provider;

import org.chromium.mojo.system.MojoException;
import org.chromium.passport_mobile_api.mojom.PassportApiService;
import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder;

/**
 * Реализация {@link PassportApiService}.
 */
public final class PassportApiServiceImpl implements PassportApiService {
    /**
     * Контроллер логина.
     */
    public final Provider<?> mPortalLoginController;
    /**
     * Фасад аккаунта.
     */
    public final Provider<?> mPortalAccountProvider;

    /**
     * Создает экземпляр реализации.
     */
    public PassportApiServiceImpl(Provider<?> portalAccountProvider, Provider<?> portalLoginController) {
        // The constructor takes the account provider first and the login controller second, which
        // is the reverse of the field order.
        mPortalLoginController = portalLoginController;
        mPortalAccountProvider = portalAccountProvider;
    }

    @Override
    public void onConnectionError(MojoException e) {

    }

    @Override
    public void close() {

    }

    @Override
    public void openAuthDialog(int theme, String accountLogin,
            ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder callback) {
        // A non-null loginProcess means a login is already running, so no second login is started.
        // The callback is wrapped in an observer on that flow's listeners, and the method returns.
        if (((PortalLoginFlowControllerImpl) mPortalLoginController.get()).loginProcess != null) {
            ((PortalLoginFlowControllerImpl) mPortalLoginController.get()).loginListeners
                    .addObserver(new PassportApiServiceImpl$1(this, callback));
            return;
        }

        // accountLogin goes to the new flow, and the Mojo callback is passed on through the $2
        // wrapper.
        PortalLoginFlowController.LoginParams params = new PortalLoginFlowController.LoginParams(accountLogin);
        params.setLoginCallback(new PassportApiServiceImpl$2(this, callback));

        PassportUiTheme tmpTheme;
        // Maps the Mojo int to a theme: 0 gives LIGHT and 1 gives DARK, while 2 or any other
        // value, such as 7, gives UNSPECIFIED.
        switch (theme) {
            case 0:
                tmpTheme = PassportUiTheme.LIGHT;
                break;
            case 1:
                tmpTheme = PassportUiTheme.DARK;
                break;
            case 2:
            default:
                tmpTheme = PassportUiTheme.UNSPECIFIED;
                break;
        }

        params.setTheme(tmpTheme);
        params.setAlwaysShowUi(true);

        ((PortalLoginFlowControllerImpl) mPortalLoginController.get()).startLogin(params);
    }
}
