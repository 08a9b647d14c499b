/*
 * Holds a Metrica instance and a session events handler, both set once in the constructor and
 * exposed as public final fields.
 */
package com.yandex.pay.base.data.contracts.session;

import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;

public final class SessionLifecycleObserver {
    public final Metrica metrica;
    public final SessionEventsHandlerImpl sessionEventsHandler;

    public SessionLifecycleObserver(Metrica metrica, SessionEventsHandlerImpl sessionEventsHandler) {
        this.metrica = metrica;
        this.sessionEventsHandler = sessionEventsHandler;
    }

}
