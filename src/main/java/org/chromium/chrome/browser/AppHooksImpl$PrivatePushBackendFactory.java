package org.chromium.chrome.browser;

import com.yandex.browser.turboapps.api.push.PrivatePushBackendImpl;
import com.yandex.yatagan.Lazy;

import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * Creates a PrivatePushBackendImpl per connection over the shared Lazy delegate. Moved, body
 * unchanged, out of com.yandex.iot.js.JsParsers (kind 3, created only by AppHooksImpl).
 */
public final class AppHooksImpl$PrivatePushBackendFactory implements InterfaceFactory<Interface> {
    public final Object unitParser;

    public AppHooksImpl$PrivatePushBackendFactory(Object unitParser) {
        this.unitParser = unitParser;
    }

    @Override
    public Interface createImpl() {
        return new PrivatePushBackendImpl((Lazy) this.unitParser);
    }
}
