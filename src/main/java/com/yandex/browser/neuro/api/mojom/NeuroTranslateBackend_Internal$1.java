package com.yandex.browser.neuro.api.mojom;

import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;

/**
 * The neuro_api managers' helper, moved out of the shared Blob_Internal$1 (its kinds 1-2), bodies unchanged; the last kind is the default.
 */
public final class NeuroTranslateBackend_Internal$1 extends BindingsHelper {
    // Selects which mojo interface this helper builds proxies and stubs for.
    public final int classId;

    public NeuroTranslateBackend_Internal$1(int i) {
        super();
        this.classId = i;
    }

    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        switch (this.classId) {
            case 1:
                return new NeuroTranslateBackend_Internal$Proxy(core, autoCloseableRouter);
            default:
                return new OmniboxSubmitTextReceiver_Internal$Proxy(core, autoCloseableRouter);
        }
    }

    @Override
    public final Interface$Stub buildStub(Core core, Interface impl) {
        switch (this.classId) {
            case 1:
                return new NeuroTranslateBackend_Internal$Stub(core, (NeuroTranslateBackend_Internal$Proxy) impl, 1);
            default:
                return new NeuroTranslateBackend_Internal$Stub(core, (OmniboxSubmitTextReceiver_Internal$Proxy) impl, 2);
        }
    }

    @Override
    public final String getName() {
        switch (this.classId) {
            case 1:
                return "neuro_api.mojom.NeuroTranslateBackend";
            default:
                return "neuro_api.mojom.OmniboxSubmitTextReceiver";
        }
    }
}
