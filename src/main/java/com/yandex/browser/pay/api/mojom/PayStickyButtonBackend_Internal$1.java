package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;

/**
 * The pay_api managers' helper, moved out of the shared Blob_Internal$1 (its kinds 3-4), bodies unchanged; the last kind is the default.
 */
public final class PayStickyButtonBackend_Internal$1 extends BindingsHelper {
    // Selects which mojo interface this helper builds proxies and stubs for.
    public final int classId;

    public PayStickyButtonBackend_Internal$1(int i) {
        super();
        this.classId = i;
    }

    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        switch (this.classId) {
            case 3:
                return new PayStickyButtonBackend_Internal$Proxy(core, autoCloseableRouter);
            default:
                return new PayStickyButtonObserver_Internal$Proxy(core, autoCloseableRouter);
        }
    }

    @Override
    public final Interface$Stub buildStub(Core core, Interface impl) {
        switch (this.classId) {
            case 3:
                return new PayStickyButtonBackend_Internal$Stub(core, (PayStickyButtonBackend) impl, 3);
            default:
                return new PayStickyButtonBackend_Internal$Stub(core, (PayStickyButtonObserver_Internal$Proxy) impl, 4);
        }
    }

    @Override
    public final String getName() {
        switch (this.classId) {
            case 3:
                return "pay_api.mojom.PayStickyButtonBackend";
            default:
                return "pay_api.mojom.PayStickyButtonObserver";
        }
    }
}
