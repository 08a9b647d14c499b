/*
 * Function0 that builds a new assertion-UI object bound to the shared client on each invoke;
 * nothing is cached, so two calls give two separate instances.
 */
package com.yandex.browser.assertionui;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;

import kotlin.jvm.functions.Function0;

public final class AssertionUiFacadeImplFactory implements Function0 {
    // 0 creates the reporter, anything else the error handler
    public final int kind;
    public final MapiClientImpl mapiClient;

    public AssertionUiFacadeImplFactory(MapiClientImpl mapiClientImpl, int kind) {
        this.kind = kind;
        this.mapiClient = mapiClientImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new AssertionUiReporter(this.mapiClient);
            default:
                return new AssertionUiErrorHandler(this.mapiClient);
        }
    }
}
