/*
 * Binds authentication handling to a coroutine scope. When a passport facade is present, each uid
 * value from its state flow is mapped to an inner flow by a transform that receives this
 * middleware. Those flows are collected one after another in the given scope, and the returned Job
 * lets the caller cancel that collection.
 */
package com.yandex.pay.token.auth.middlewares;

import com.yandex.browser.payment.methods.passport.BroPayTokenAuthFacade;
import com.yandex.pay.base.data.middleware.RequiredMiddleware;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.mvi.components.YPayStore$1$1;
import com.yandex.pay.token.auth.credentials.Credentials;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class PassportAuthMiddleware implements RequiredMiddleware {
    public final BroPayTokenAuthFacade passportAuthFacade;
    public final AuthFacadeImpl authFacade;
    public final Credentials credentials;

    public PassportAuthMiddleware(BroPayTokenAuthFacade passportAuthFacade, AuthFacadeImpl authFacade,
            Credentials credentials) {
        this.passportAuthFacade = passportAuthFacade;
        this.authFacade = authFacade;
        this.credentials = credentials;
    }

    @Override
    public final Job bindOnScope(CoroutineScope scope) {
        BroPayTokenAuthFacade passportAuthFacade = this.passportAuthFacade;
        if (passportAuthFacade != null) {
            // Reacts to every change of the passport uid for as long as the scope lives.
            MutableStateFlow uidFlow = passportAuthFacade.uidFlow;
            // The read-only view keeps the collector from writing back into the uid flow.
            StateFlow flow = FlowKt.asStateFlow(uidFlow);
            YPayStore$1$1 transform = new YPayStore$1$1(this, null, 25);
            // flatMapConcat finishes each inner flow before starting the next, so uid updates are
            // handled strictly in order. launchIn ties the collection to the given scope.
            return FlowKt.launchIn(FlowKt.flatMapConcat(flow, transform), scope);
        }
        // Without a passport facade there is nothing to observe.
        return JobKt.Job((Job) null);
    }
}
