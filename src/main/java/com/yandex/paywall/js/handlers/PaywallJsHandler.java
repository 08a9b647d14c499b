/*
 * Promise-based paywall JS handler whose argument arrives as a String from its parser; parse
 * failures are reported to callers as INCORRECT_PARAMETERS.
 */
package com.yandex.paywall.js.handlers;

import com.yandex.iot.js.AbstractPromiseJsHandler;
import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.Promise;
import com.yandex.paywall.js.dto.PaywallError;

public final class PaywallJsHandler extends AbstractPromiseJsHandler {
    @Override
    public final void handle(Object obj, Promise callback) {
        String str = (String) obj;
    }

    @Override
    public final Object mapParseError(Throwable throwable) {
        return PaywallError.INCORRECT_PARAMETERS;
    }

    /**
     * The parser and both serializers go unchanged to the base promise handler, which does the
     * parsing and serializing.
     */
    public PaywallJsHandler(JsParser jsParser, JsSerializer jsSerializer, JsSerializer jsSerializer2) {
        super(jsParser, jsSerializer, jsSerializer2);
    }
}
