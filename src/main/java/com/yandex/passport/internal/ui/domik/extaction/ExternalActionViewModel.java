/*
 * Holds what an external-action screen needs: cookie authorization, event and stateful reporters,
 * the Domik router and coroutine dispatchers. They are injected through the constructor and
 * exposed as final fields. No behavior is defined here; the constructor only stores its arguments,
 * and error state comes from the inherited errors field.
 */
package com.yandex.passport.internal.ui.domik.extaction;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

public final class ExternalActionViewModel extends BaseDomikViewModel {

    public final DomikRouter domikRouter;
    public final AuthByCookieUseCase authByCookieUseCase;
    public final EventReporter eventReporter;
    public final DomikStatefulReporter statefulReporter;
    public final CoroutineDispatchers coroutineDispatchers;

    /**
     * The parameter order differs from the field order, so wiring code must follow this parameter
     * list.
     */
    public ExternalActionViewModel(
            AuthByCookieUseCase authByCookieUseCase,
            EventReporter eventReporter,
            DomikRouter domikRouter,
            CoroutineDispatchers coroutineDispatchers,
            DomikStatefulReporter statefulReporter
    ) {
        this.authByCookieUseCase = authByCookieUseCase;
        this.eventReporter = eventReporter;
        this.domikRouter = domikRouter;
        this.coroutineDispatchers = coroutineDispatchers;
        this.statefulReporter = statefulReporter;
    }
}
