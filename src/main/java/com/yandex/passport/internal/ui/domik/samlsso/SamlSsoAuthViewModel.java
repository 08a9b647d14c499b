/*
 * Holds state for a SAML SSO sign-in: injected login properties, client chooser, cookie
 * authorization use case and listener. It also has two observable channels and two mutable fields
 * for the auth track and cookie URI. The constructor only stores dependencies and creates the
 * channels, leaving track and cookieUri for later code to set.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;

import android.net.Uri;

import androidx.lifecycle.MediatorLiveData;

import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

import java.util.Locale;

public final class SamlSsoAuthViewModel extends BaseDomikViewModel {

    public final SamlSsoAuthListener samlSsoAuthListener;
    public final AuthByCookieUseCase authByCookieUseCase;
    public final ClientChooser clientChooser;
    public final LoginProperties loginProperties;
    public final MediatorLiveData showActivityData;
    public final SingleEventLiveData authResultEvent;
    /**
     * Not final and not set in the constructor, so it is null until assigned; readers must handle
     * that, and the same holds for cookieUri.
     */
    public AuthTrack track;
    public Uri cookieUri;

    public SamlSsoAuthViewModel(
            LoginProperties loginProperties,
            ContextUtils contextUtils,
            ClientChooser clientChooser,
            AuthByCookieUseCase authByCookieUseCase,
            SamlSsoAuthListener samlSsoAuthListener) {
        this.loginProperties = loginProperties;
        this.clientChooser = clientChooser;
        this.authByCookieUseCase = authByCookieUseCase;
        this.samlSsoAuthListener = samlSsoAuthListener;
        showActivityData = new MediatorLiveData(1);
        authResultEvent = new SingleEventLiveData();
        new Locale(contextUtils.getUiLanguage());

    }

}
