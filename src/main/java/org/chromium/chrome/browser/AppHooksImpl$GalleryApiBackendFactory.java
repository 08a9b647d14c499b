package org.chromium.chrome.browser;

import com.yandex.browser.turboapps.api.gallery.GalleryApiBackendImpl;

import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * Builds the gallery backend per connection. Moved, body unchanged, out of
 * com.yandex.divpro.di.ViewModule (createImpl, kind 7, created only by AppHooksImpl).
 */
public final class AppHooksImpl$GalleryApiBackendFactory implements InterfaceFactory<Interface> {
    @Override
    public final Interface createImpl() {
        GalleryApiBackendImpl impl = new GalleryApiBackendImpl();
        // Each call returns a new instance with mConnectionLost set to false.
        impl.mConnectionLost = false;
        return impl;
    }
}
