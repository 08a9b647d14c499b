package org.chromium.chrome.browser;

import com.yandex.browser.turboapps.api.app.AppBackendImpl;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * Builds the app backend (pull to refresh) per connection. Moved, body unchanged, out of
 * com.yandex.morda.div2.Div2CardSpec (createImpl, kind 6, created only by AppHooksImpl).
 */
public final class AppHooksImpl$AppBackendFactory implements InterfaceFactory<Interface> {
    public final Object blockFactory;

    public AppHooksImpl$AppBackendFactory(Object blockFactory) {
        this.blockFactory = blockFactory;
    }

    @Override
    public final Interface createImpl() {
        return new AppBackendImpl((WebContents) this.blockFactory);
    }
}
