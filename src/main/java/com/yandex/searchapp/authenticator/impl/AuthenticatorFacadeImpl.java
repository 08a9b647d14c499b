/*
 * Holds the pieces the authenticator entry point needs: the library application object, the
 * activity starter, the optional dependency wrapper, and the two-factor OTP provider.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.entry_point.YandexKeyApplicationImpl;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider;
import com.yandex.searchapp.authenticator.AuthenticatorActivityStarterImpl;

public final class AuthenticatorFacadeImpl {
    public final YandexKeyApplicationImpl application;
    public final AuthenticatorActivityStarterImpl activityStarter;
    public final ExternalOptional deps;
    public final PassportTwoFactorOtpProvider passportTwoFactorOtpProvider;

    public AuthenticatorFacadeImpl(YandexKeyApplicationImpl yandexKeyApplicationImpl, AuthenticatorActivityStarterImpl authenticatorActivityStarterImpl, ExternalOptional externalOptional) {
        this.application = yandexKeyApplicationImpl;
        this.activityStarter = authenticatorActivityStarterImpl;
        this.deps = externalOptional;
        // The provider is read from the application once here and cached in the field; later reads
        // use this reference rather than asking the application again.
        this.passportTwoFactorOtpProvider = yandexKeyApplicationImpl.getPassportTwoFactorOtpProvider();
    }
}
