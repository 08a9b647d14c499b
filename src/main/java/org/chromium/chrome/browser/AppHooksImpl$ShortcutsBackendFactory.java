package org.chromium.chrome.browser;

import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.turboapps.api.shortcuts.ShortcutsBackendImpl;

import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * Builds the shortcuts backend per connection. Moved, body unchanged, out of
 * com.yandex.morda.div2.Div2CardSpec (createImpl's else branch, kind 8, created only by AppHooksImpl).
 */
public final class AppHooksImpl$ShortcutsBackendFactory implements InterfaceFactory<Interface> {
    public final Object blockFactory;

    public AppHooksImpl$ShortcutsBackendFactory(Object blockFactory) {
        this.blockFactory = blockFactory;
    }

    @Override
    public final Interface createImpl() {
        return new ShortcutsBackendImpl((ShortcutControllerModern) this.blockFactory);
    }
}
