/*
 * Stateless update request, shared as one INSTANCE made when the class loads.
 */
package com.yandex.pay.base.data.middleware.update;

public final class MiddlewaresUpdateRequest {

    public static final MiddlewaresUpdateRequest INSTANCE;

    static {
        INSTANCE = new MiddlewaresUpdateRequest();
    }
}
