/*
 * Mojo interface with one call that sends two strings and replies through the given responder.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppReportingBackend extends Interface
{
    void reportGoalReached(final String p0, final String p1, final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder p2);
}
