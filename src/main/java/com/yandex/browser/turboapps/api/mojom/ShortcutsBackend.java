/*
 * Declares one call that asks whether a shortcut exists for a Url and answers through a responder
 * callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ShortcutsBackend extends Interface {

    void hasShortcut(Url url, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);
}
