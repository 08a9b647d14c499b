/*
 * Stateless load-data event, shared as one INSTANCE created when the class loads.
 */
package com.yandex.pay.base.data.middleware.event;

public final class MiddlewareEvent$LoadData implements MiddlewareEvent {

    public static final MiddlewareEvent$LoadData INSTANCE;

    static {
        INSTANCE = new MiddlewareEvent$LoadData();
    }
}
