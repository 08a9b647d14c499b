package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;

/**
 * The Yazeka chat managers' helper, moved out of the shared Blob_Internal$1 (its kinds 21-26), bodies unchanged; the last kind is the default.
 */
public final class YazekaChatBackend_Internal$1 extends BindingsHelper {
    // Selects which mojo interface this helper builds proxies and stubs for.
    public final int classId;

    public YazekaChatBackend_Internal$1(int i) {
        super();
        this.classId = i;
    }

    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        switch (this.classId) {
            case 21:
                return new YazekaChatBackend_Internal$Proxy(core, autoCloseableRouter);
            case 22:
                return new YazekaChatInfoCallback_Internal$Proxy(core, autoCloseableRouter);
            case 23:
                return new YazekaChatLoadDialogCallback_Internal$Proxy(core, autoCloseableRouter);
            case 24:
                return new YazekaChatRequestCallback_Internal$Proxy(core, autoCloseableRouter);
            case 25:
                return new YazekaChatStreamingStatusCallback_Internal$Proxy(core, autoCloseableRouter);
            default:
                return new YazekaChatStreamingStopCallback_Internal$Proxy(core, autoCloseableRouter);
        }
    }

    @Override
    public final Interface$Stub buildStub(Core core, Interface impl) {
        switch (this.classId) {
            case 21:
                return new YazekaChatBackend_Internal$Stub(core, (YazekaChatBackend) impl, 21);
            case 22:
                return new YazekaChatBackend_Internal$Stub(core, (YazekaChatInfoCallback_Internal$Proxy) impl, 22);
            case 23:
                return new YazekaChatBackend_Internal$Stub(core, (YazekaChatLoadDialogCallback_Internal$Proxy) impl, 23);
            case 24:
                return new YazekaChatBackend_Internal$Stub(core, (YazekaChatRequestCallback_Internal$Proxy) impl, 24);
            case 25:
                return new YazekaChatBackend_Internal$Stub(core, (YazekaChatStreamingStatusCallback_Internal$Proxy) impl, 25);
            default:
                return new YazekaChatBackend_Internal$Stub(core, (YazekaChatStreamingStopCallback_Internal$Proxy) impl, 26);
        }
    }

    @Override
    public final String getName() {
        switch (this.classId) {
            case 21:
                return "turboapps_api.mojom.YazekaChatBackend";
            case 22:
                return "turboapps_api.mojom.YazekaChatInfoCallback";
            case 23:
                return "turboapps_api.mojom.YazekaChatLoadDialogCallback";
            case 24:
                return "turboapps_api.mojom.YazekaChatRequestCallback";
            case 25:
                return "turboapps_api.mojom.YazekaChatStreamingStatusCallback";
            default:
                return "turboapps_api.mojom.YazekaChatStreamingStopCallback";
        }
    }
}
