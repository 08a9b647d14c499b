/*
 * Bundles the authorization use case and event reporter passed in with an error holder and a
 * MediatorLiveData on which callers can register sources. The class only stores these and runs no
 * logic of its own.
 */
package com.yandex.passport.internal.ui.tv;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

public final class AuthInWebViewViewModel extends BaseViewModel {
    public final AuthByCookieUseCase authByCookieUseCase;
    public final EventReporter eventReporter;

    public final CommonErrors errors = new CommonErrors();

    /**
     * Because this is a MediatorLiveData, values from other LiveData sources added to it can be
     * forwarded through this field without this class driving them.
     */
    public final MediatorLiveData onAuthByCookieResult = new MediatorLiveData(1);

    public AuthInWebViewViewModel(@NonNull AuthByCookieUseCase authByCookieUseCase,
                                  @NonNull EventReporter eventReporter) {
        this.authByCookieUseCase = authByCookieUseCase;
        this.eventReporter = eventReporter;
    }
}
