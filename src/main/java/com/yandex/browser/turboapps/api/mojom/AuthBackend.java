/*
 * Mojo interface for four calls that each take a string, and for authorize also a string array,
 * and reply through the responder passed last.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AuthBackend extends Interface
{
    void authorize(final String p0, final String[] p1, final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder p2);
    
    void getCurrentUserId(final String p0, final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder p1);
    
    void identify(final String p0, final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder p1);
    
    void updateUserInfo(final String p0, final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder p1);
}
