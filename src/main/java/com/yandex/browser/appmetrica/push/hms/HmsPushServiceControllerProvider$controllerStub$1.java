/*
 * Inert push service controller: no token, empty transport id, registration reports failure, and
 * no token is ever marked for sending, so this transport does nothing.
 */
package com.yandex.browser.appmetrica.push.hms;

import io.appmetrica.analytics.push.provider.api.PushServiceController;
import io.appmetrica.analytics.push.provider.api.PushServiceExecutionRestrictions;

public final class HmsPushServiceControllerProvider$controllerStub$1 implements PushServiceController {
    @Override
    public final PushServiceExecutionRestrictions getExecutionRestrictions() {
        // A new restrictions instance is created on every call.
        return new HmsPushServiceControllerProvider$controllerStub$1$getExecutionRestrictions$1();
    }

    @Override
    public final String getToken() {
        return null;
    }

    @Override
    public final String getTransportId() {
        return "";
    }

    @Override
    public final boolean register() {
        return false;
    }

    @Override
    public final boolean shouldSendToken(String str) {
        return false;
    }
}
