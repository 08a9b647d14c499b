/*
 * Forwards unknown Alice directives to a replaceable delegate. While no delegate is set, every
 * directive is reported as unhandled by returning false.
 */
package com.yandex.browser.speech.alice.wrapper.alicelib;

import com.yandex.alice.vins.UnknownDirectiveHandler;

import org.json.JSONObject;

public final class UnknownDirectiveHandlerWrapper implements UnknownDirectiveHandler {

    public UnknownDirectiveHandler delegate;

    @Override // com.yandex.alice.vins.UnknownDirectiveHandler
    public final boolean handleWithResult(String action, JSONObject payload) {
        UnknownDirectiveHandler handler = this.delegate;
        // The short-circuit skips the call when the delegate is null, so a missing delegate means
        // false rather than an exception.
        return handler != null && handler.handleWithResult(action, payload);
    }
}
