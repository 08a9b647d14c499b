/*
 * Mojo interface that reports one method call with page, scope, signature and arguments, and
 * expects no reply.
 */
package com.yandex.browser.turboapps.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RendererDelegateBackend extends Interface {
    void reportMethodCall(String pageUrl, String appScope, String methodSignature, String[] arguments);
}
