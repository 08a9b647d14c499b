/*
 * Mojo interface notified when a PortalAuthBackend observer proxy is registered or unregistered.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PortalAuthBackendObservable extends Interface {
    void onObserverRegistered(PortalAuthBackendObserver_Internal$Proxy observer);

    void onObserverUnregistered();
}
