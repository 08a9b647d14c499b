/*
 * Maps an integer class id to one mojo interface, so a single BindingsHelper subclass can serve
 * thirty interfaces: ids 0 to 28 each pick one named interface, and any other id falls through to
 * the last one. The mojo bindings call buildProxy to wrap a message router on the sending side,
 * buildStub to wrap a local implementation on the receiving side, and getName for the interface's
 * qualified name. All three methods switch on the same final classId, so one instance answers
 * consistently. The three switches must list the ids in the same order for a proxy, its stub and
 * its name to match.
 */
package org.chromium.blink.mojom;

import com.yandex.browser.neuro.api.mojom.NeuroTranslateBackend_Internal$Proxy;
import com.yandex.browser.neuro.api.mojom.OmniboxSubmitTextReceiver_Internal$Proxy;
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend;
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend_Internal$Proxy;
import com.yandex.browser.pay.api.mojom.PayStickyButtonObserver_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.AppBackend;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate;
import com.yandex.browser.turboapps.api.mojom.AppForceUpdateUiDelegate_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.AppPinBackend;
import com.yandex.browser.turboapps.api.mojom.AppPinBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.AppReportingBackend;
import com.yandex.browser.turboapps.api.mojom.AppReportingBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.AuthBackend;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.MetricaBackend;
import com.yandex.browser.turboapps.api.mojom.MetricaBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObservable;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObservable_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObserver_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.PrivatePushBackend;
import com.yandex.browser.turboapps.api.mojom.PrivatePushBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.ShortcutsBackend;
import com.yandex.browser.turboapps.api.mojom.ShortcutsBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.SystemPermissionsBackend;
import com.yandex.browser.turboapps.api.mojom.SystemPermissionsBackend_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate_Internal$Proxy;
import com.yandex.browser.turboapps.api.mojom.UserBackend;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$Proxy;
import com.yandex.browser.turboapps.mojom.RendererDelegateBackend;
import com.yandex.browser.turboapps.mojom.RendererDelegateBackend_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatInfoCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatLoadDialogCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatRequestCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStatusCallback_Internal$Proxy;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStopCallback_Internal$Proxy;

import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;

/**
 * Instances hold no state but classId, so one shared instance per interface can live in a static
 * field, as Blob_Internal does for ids 0, 27, 28 and 29.
 */
public final class Blob_Internal$1 extends BindingsHelper {
    // Selects which mojo interface this helper builds proxies and stubs for.
    public final int classId;

    /**
     * No range check is done here: an id outside 0 to 28 is accepted and then treated by every
     * switch as the default interface, so 29 and, say, 100 behave alike.
     */
    public Blob_Internal$1(int i) {
        super();
        this.classId = i;
    }

    /**
     * Builds the client-side proxy that sends calls through the given router. Core and router go
     * straight to the proxy constructor and nothing is kept in this helper, so each call returns a
     * new proxy.
     */
    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        // Ids 0 to 28 map one to one onto proxy classes; for example id 11 returns a
        // MetricaBackend proxy and id 27 an AndroidFontLookup proxy.
        switch (this.classId) {
            case 0:
                return new Blob_Internal$Proxy(core, autoCloseableRouter);
            case 1:
                return new NeuroTranslateBackend_Internal$Proxy(core, autoCloseableRouter);
            case 2:
                return new OmniboxSubmitTextReceiver_Internal$Proxy(core, autoCloseableRouter);
            case 3:
                return new PayStickyButtonBackend_Internal$Proxy(core, autoCloseableRouter);
            case 4:
                return new PayStickyButtonObserver_Internal$Proxy(core, autoCloseableRouter);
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
            case 19:
                return new UserBackend_Internal$Proxy(core, autoCloseableRouter);
            case 20:
                return new RendererDelegateBackend_Internal$Proxy(core, autoCloseableRouter);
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
            case 26:
                return new YazekaChatStreamingStopCallback_Internal$Proxy(core, autoCloseableRouter);
            case 27:
                return new AndroidFontLookup_Internal$Proxy(core, autoCloseableRouter);
            case 28:
                return new Authenticator_Internal$Proxy(core, autoCloseableRouter);
            // Any id not matched above, including negative ones and 29, lands here and yields a
            // BlobReaderClient proxy.
            default:
                return new BlobReaderClient_Internal$Proxy(core, autoCloseableRouter);
        }
    }

    /**
     * Builds the receiving-side stub that takes incoming messages for impl. Every branch builds
     * the same Blob_Internal$Stub class, and the branches differ only in the cast applied to impl
     * and in the trailing index.
     */
    @Override
    public final Interface$Stub buildStub(Core core, Interface impl) {
        // impl is cast before the stub is built, so an implementation of the wrong type fails here
        // with a ClassCastException rather than later, when a message arrives. A null impl passes
        // any cast unchanged.
        switch (this.classId) {
            case 0:
                return new Blob_Internal$Stub(core, (Blob_Internal$Proxy) impl, 0);
            case 1:
                return new Blob_Internal$Stub(core, (NeuroTranslateBackend_Internal$Proxy) impl, 1);
            case 2:
                return new Blob_Internal$Stub(core, (OmniboxSubmitTextReceiver_Internal$Proxy) impl, 2);
            case 3:
                return new Blob_Internal$Stub(core, (PayStickyButtonBackend) impl, 3);
            case 4:
                return new Blob_Internal$Stub(core, (PayStickyButtonObserver_Internal$Proxy) impl, 4);
            case 5:
                return new Blob_Internal$Stub(core, (AppBackend) impl, 5);
            case 6:
                return new Blob_Internal$Stub(core, (AppForceUpdateUiDelegate) impl, 6);
            case 7:
                return new Blob_Internal$Stub(core, (AppPinBackend) impl, 7);
            case 8:
                return new Blob_Internal$Stub(core, (AppReportingBackend) impl, 8);
            case 9:
                return new Blob_Internal$Stub(core, (AuthBackend) impl, 9);
            case 10:
                return new Blob_Internal$Stub(core, (GalleryApiBackend) impl, 10);
            case 11:
                return new Blob_Internal$Stub(core, (MetricaBackend) impl, 11);
            case 12:
                return new Blob_Internal$Stub(core, (PortalAuthBackendObservable) impl, 12);
            case 13:
                return new Blob_Internal$Stub(core, (PortalAuthBackendObserver_Internal$Proxy) impl, 13);
            case 14:
                return new Blob_Internal$Stub(core, (PortalAuthBackend) impl, 14);
            case 15:
                return new Blob_Internal$Stub(core, (PrivatePushBackend) impl, 15);
            case 16:
                return new Blob_Internal$Stub(core, (ShortcutsBackend) impl, 16);
            case 17:
                return new Blob_Internal$Stub(core, (SystemPermissionsBackend) impl, 17);
            case 18:
                return new Blob_Internal$Stub(core, (TurboAppAutofillDelegate) impl, 18);
            case 19:
                return new Blob_Internal$Stub(core, (UserBackend) impl, 19);
            case 20:
                return new Blob_Internal$Stub(core, (RendererDelegateBackend) impl, 20);
            case 21:
                return new Blob_Internal$Stub(core, (YazekaChatBackend) impl, 21);
            case 22:
                return new Blob_Internal$Stub(core, (YazekaChatInfoCallback_Internal$Proxy) impl, 22);
            case 23:
                return new Blob_Internal$Stub(core, (YazekaChatLoadDialogCallback_Internal$Proxy) impl, 23);
            case 24:
                return new Blob_Internal$Stub(core, (YazekaChatRequestCallback_Internal$Proxy) impl, 24);
            case 25:
                return new Blob_Internal$Stub(core, (YazekaChatStreamingStatusCallback_Internal$Proxy) impl, 25);
            case 26:
                return new Blob_Internal$Stub(core, (YazekaChatStreamingStopCallback_Internal$Proxy) impl, 26);
            case 27:
                return new Blob_Internal$Stub(core, (AndroidFontLookup) impl, 27);
            case 28:
                return new Blob_Internal$Stub(core, (Authenticator) impl, 28);
            // The default passes a fixed index of 29 rather than classId. For an out-of-range id
            // such as 42 the stub still receives 29, which lines up with the BlobReaderClient
            // proxy and name chosen by the other defaults.
            default:
                return new Blob_Internal$Stub(core, (BlobReaderClient) impl, 29);
        }
    }

    /**
     * Returns the qualified mojo interface name for classId as a constant string; no lookup or
     * allocation happens.
     */
    @Override
    public final String getName() {
        // Ids line up with the two switches above. For example, id 20 gives the
        // RendererDelegateBackend proxy, stub index 20 and the name
        // turboapps.mojom.RendererDelegateBackend, the only id in the turboapps module rather than
        // turboapps_api.
        switch (this.classId) {
            case 0:
                return "blink.mojom.Blob";
            case 1:
                return "neuro_api.mojom.NeuroTranslateBackend";
            case 2:
                return "neuro_api.mojom.OmniboxSubmitTextReceiver";
            case 3:
                return "pay_api.mojom.PayStickyButtonBackend";
            case 4:
                return "pay_api.mojom.PayStickyButtonObserver";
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
            case 19:
                return "turboapps_api.mojom.UserBackend";
            case 20:
                return "turboapps.mojom.RendererDelegateBackend";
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
            case 26:
                return "turboapps_api.mojom.YazekaChatStreamingStopCallback";
            case 27:
                return "blink.mojom.AndroidFontLookup";
            case 28:
                return "blink.mojom.Authenticator";
            // This shares the default with the other switches, so ids outside 0 to 28 report the
            // BlobReaderClient name.
            default:
                return "blink.mojom.BlobReaderClient";
        }
    }
}
