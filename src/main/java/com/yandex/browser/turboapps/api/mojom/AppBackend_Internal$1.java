package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;

/**
 * The turboapps_api managers' helper, moved out of the shared Blob_Internal$1 (its kinds 5-19), bodies unchanged; the last kind is the default.
 */
public final class AppBackend_Internal$1 extends BindingsHelper {
    // Selects which mojo interface this helper builds proxies and stubs for.
    public final int classId;

    public AppBackend_Internal$1(int i) {
        super();
        this.classId = i;
    }

    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        switch (this.classId) {
            case 5:
                return new AppBackend_Internal$Proxy(core, autoCloseableRouter);
            case 6:
                return new AppForceUpdateUiDelegate_Internal$Proxy(core, autoCloseableRouter);
            case 7:
                return new AppPinBackend_Internal$Proxy(core, autoCloseableRouter);
            case 8:
                return new AppReportingBackend_Internal$Proxy(core, autoCloseableRouter);
            case 9:
                return new AuthBackend_Internal$Proxy(core, autoCloseableRouter);
            case 10:
                return new GalleryApiBackend_Internal$Proxy(core, autoCloseableRouter);
            case 11:
                return new MetricaBackend_Internal$Proxy(core, autoCloseableRouter);
            case 12:
                return new PortalAuthBackendObservable_Internal$Proxy(core, autoCloseableRouter);
            case 13:
                return new PortalAuthBackendObserver_Internal$Proxy(core, autoCloseableRouter);
            case 14:
                return new PortalAuthBackend_Internal$Proxy(core, autoCloseableRouter);
            case 15:
                return new PrivatePushBackend_Internal$Proxy(core, autoCloseableRouter);
            case 16:
                return new ShortcutsBackend_Internal$Proxy(core, autoCloseableRouter);
            case 17:
                return new SystemPermissionsBackend_Internal$Proxy(core, autoCloseableRouter);
            case 18:
                return new TurboAppAutofillDelegate_Internal$Proxy(core, autoCloseableRouter);
            default:
                return new UserBackend_Internal$Proxy(core, autoCloseableRouter);
        }
    }

    @Override
    public final Interface$Stub buildStub(Core core, Interface impl) {
        switch (this.classId) {
            case 5:
                return new AppBackend_Internal$Stub(core, (AppBackend) impl, 5);
            case 6:
                return new AppBackend_Internal$Stub(core, (AppForceUpdateUiDelegate) impl, 6);
            case 7:
                return new AppBackend_Internal$Stub(core, (AppPinBackend) impl, 7);
            case 8:
                return new AppBackend_Internal$Stub(core, (AppReportingBackend) impl, 8);
            case 9:
                return new AppBackend_Internal$Stub(core, (AuthBackend) impl, 9);
            case 10:
                return new AppBackend_Internal$Stub(core, (GalleryApiBackend) impl, 10);
            case 11:
                return new AppBackend_Internal$Stub(core, (MetricaBackend) impl, 11);
            case 12:
                return new AppBackend_Internal$Stub(core, (PortalAuthBackendObservable) impl, 12);
            case 13:
                return new AppBackend_Internal$Stub(core, (PortalAuthBackendObserver_Internal$Proxy) impl, 13);
            case 14:
                return new AppBackend_Internal$Stub(core, (PortalAuthBackend) impl, 14);
            case 15:
                return new AppBackend_Internal$Stub(core, (PrivatePushBackend) impl, 15);
            case 16:
                return new AppBackend_Internal$Stub(core, (ShortcutsBackend) impl, 16);
            case 17:
                return new AppBackend_Internal$Stub(core, (SystemPermissionsBackend) impl, 17);
            case 18:
                return new AppBackend_Internal$Stub(core, (TurboAppAutofillDelegate) impl, 18);
            default:
                return new AppBackend_Internal$Stub(core, (UserBackend) impl, 19);
        }
    }

    @Override
    public final String getName() {
        switch (this.classId) {
            case 5:
                return "turboapps_api.mojom.AppBackend";
            case 6:
                return "turboapps_api.mojom.AppForceUpdateUIDelegate";
            case 7:
                return "turboapps_api.mojom.AppPinBackend";
            case 8:
                return "turboapps_api.mojom.AppReportingBackend";
            case 9:
                return "turboapps_api.mojom.AuthBackend";
            case 10:
                return "turboapps_api.mojom.GalleryApiBackend";
            case 11:
                return "turboapps_api.mojom.MetricaBackend";
            case 12:
                return "turboapps_api.mojom.PortalAuthBackendObservable";
            case 13:
                return "turboapps_api.mojom.PortalAuthBackendObserver";
            case 14:
                return "turboapps_api.mojom.PortalAuthBackend";
            case 15:
                return "turboapps_api.mojom.PrivatePushBackend";
            case 16:
                return "turboapps_api.mojom.ShortcutsBackend";
            case 17:
                return "turboapps_api.mojom.SystemPermissionsBackend";
            case 18:
                return "turboapps_api.mojom.TurboAppAutofillDelegate";
            default:
                return "turboapps_api.mojom.UserBackend";
        }
    }
}
