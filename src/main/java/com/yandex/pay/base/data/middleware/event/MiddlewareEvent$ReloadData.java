/*
 * Stateless reload-data event, shared as one INSTANCE created when the class loads.
 */
package com.yandex.pay.base.data.middleware.event;

public final class MiddlewareEvent$ReloadData implements MiddlewareEvent {

    public static final MiddlewareEvent$ReloadData INSTANCE;

    static {
        INSTANCE = new MiddlewareEvent$ReloadData();
    }
}
