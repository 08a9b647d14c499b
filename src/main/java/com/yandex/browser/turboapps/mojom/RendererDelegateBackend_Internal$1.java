package com.yandex.browser.turboapps.mojom;

import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;

/**
 * RendererDelegateBackend's manager helper, moved out of the shared Blob_Internal$1 (its kind 20), bodies unchanged.
 */
public final class RendererDelegateBackend_Internal$1 extends BindingsHelper {
    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        return new RendererDelegateBackend_Internal$Proxy(core, autoCloseableRouter);
    }

    @Override
    public final Interface$Stub buildStub(Core core, Interface impl) {
        return new RendererDelegateBackend_Internal$Stub(core, (RendererDelegateBackend) impl);
    }

    @Override
    public final String getName() {
        return "turboapps.mojom.RendererDelegateBackend";
    }
}
