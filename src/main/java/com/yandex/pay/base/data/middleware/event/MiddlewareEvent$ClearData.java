/*
 * Stateless clear-data event, shared as one INSTANCE created when the class loads.
 */
package com.yandex.pay.base.data.middleware.event;

public final class MiddlewareEvent$ClearData implements MiddlewareEvent {

    public static final MiddlewareEvent$ClearData INSTANCE;

    static {
        INSTANCE = new MiddlewareEvent$ClearData();
    }
}
