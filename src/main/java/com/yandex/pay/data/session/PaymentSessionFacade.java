package com.yandex.pay.data.session;

import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigEditor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The payment SDK's sessions by key, like the token SDK's PaymentSessionFacade: built with the
 * session component factory (SlothUi_Factory kind 28 passes the merged DivInternalLogger) and the
 * config editor; FinishPaymentHandler clears a finished session from sessionMap. No file shows
 * this SDK's session building, so the map's values stay untyped.
 */
public final class PaymentSessionFacade {

    public final Object sessionComponentFactory;

    public final BaseConfigEditor baseConfigEditor;

    public final ConcurrentHashMap<PaymentSessionKey, Object> sessionMap;

    public PaymentSessionFacade(Object sessionComponentFactory, BaseConfigEditor baseConfigEditor) {
        this.sessionComponentFactory = sessionComponentFactory;
        this.baseConfigEditor = baseConfigEditor;
        this.sessionMap = new ConcurrentHashMap<>();
    }
}
