package org.chromium.chrome.browser;

import com.yandex.browser.turboapps.api.app.AppReportingBackendImpl;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * Builds the app-reporting backend per connection. Moved, body unchanged, out of
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 (createImpl, created only by AppHooksImpl).
 */
public final class AppHooksImpl$AppReportingBackendFactory implements InterfaceFactory<Interface> {
    public Object this$0;

    public AppHooksImpl$AppReportingBackendFactory(Object obj) {
        this.this$0 = obj;
    }

    @Override
    public final Interface createImpl() {
        return new AppReportingBackendImpl((WebContents) this.this$0);
    }
}
