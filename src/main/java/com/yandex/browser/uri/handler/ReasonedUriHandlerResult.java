/*
 * Immutable pairing of a UriHandlerResult with a text reason; note the constructor takes the
 * reason first.
 */
package com.yandex.browser.uri.handler;

public final class ReasonedUriHandlerResult {
    public final UriHandlerResult result;
    public final String reason;

    public ReasonedUriHandlerResult(String reason, UriHandlerResult uriHandlerResult) {
        this.reason = reason;
        this.result = uriHandlerResult;
    }
}
