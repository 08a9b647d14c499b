/*
 * Maps an integer id to one of 21 Mojo interfaces and, through the BindingsHelper overrides,
 * builds the server stub, the client proxy and the interface name for that id. The id is fixed
 * when the object is made and is read by all three switch statements, so one instance always
 * answers for a single interface. Ids 0 to 19 each have their own case, and every other value
 * falls into the default branch, which serves the ShareService interface. Nfc_Internal keeps
 * shared instances built with ids 0, 3, 4 and 5.
 */
package org.chromium.device.mojom;

import org.chromium.blink.mojom.ImeRenderWidgetHost;
import org.chromium.blink.mojom.ImeRenderWidgetHost_Internal$Proxy;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$Proxy;
import org.chromium.media.mojom.AndroidOverlay;
import org.chromium.media.mojom.AndroidOverlayClient_Internal$Proxy;
import org.chromium.media.mojom.AndroidOverlayProvider;
import org.chromium.media.mojom.AndroidOverlayProvider_Internal$Proxy;
import org.chromium.media.mojom.AndroidOverlay_Internal$Proxy;
import org.chromium.mojo.bindings.AutoCloseableRouter;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.UrlLoaderClient_Internal$Proxy;
import org.chromium.neuroedit.mojom.NeuroEditorHandlerMobileFactory_Internal$Proxy;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal$Proxy;
import org.chromium.passport_mobile_api.mojom.PassportApiService;
import org.chromium.passport_mobile_api.mojom.PassportApiService_Internal$Proxy;
import org.chromium.payments.mojom.PaymentRequest;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$Proxy;
import org.chromium.payments.mojom.PaymentRequest_Internal$Proxy;
import org.chromium.personal_data.mojom.PersonalDataPage;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$Proxy;
import org.chromium.personal_data.mojom.PersonalDataPage_Internal$Proxy;
import org.chromium.service_manager.mojom.InterfaceProvider;
import org.chromium.service_manager.mojom.InterfaceProvider_Internal$Proxy;
import org.chromium.shape_detection.mojom.BarcodeDetection;
import org.chromium.shape_detection.mojom.BarcodeDetectionProvider;
import org.chromium.shape_detection.mojom.BarcodeDetectionProvider_Internal$Proxy;
import org.chromium.shape_detection.mojom.BarcodeDetection_Internal$Proxy;
import org.chromium.webshare.mojom.ShareService;
import org.chromium.webshare.mojom.ShareService_Internal$Proxy;

/**
 * One class serves 21 interfaces, and which one it serves depends only on classId.
 */
public final class Nfc_Internal$1 extends BindingsHelper {
    /**
     * Selects the interface in buildStub, buildProxy and getName, and is final, so the choice
     * cannot change after construction. The three switches must keep the same numbering, or a
     * stub, a proxy and a name for different interfaces would be paired.
     */
    public final int classId;

    /**
     * Accepts any int with no range check, so an id outside 0 to 19 is not rejected but behaves as
     * the ShareService entry, for example new Nfc_Internal$1(20) or new Nfc_Internal$1(-1).
     */
    public Nfc_Internal$1(int i) {
        super();
        this.classId = i;
    }

    /**
     * Wraps a caller-supplied implementation in an Nfc_Internal$Stub tagged with the id of the
     * chosen interface. The implementation is cast to the type listed for the current id, so
     * passing an object of another type fails here with a ClassCastException rather than later
     * when a message arrives.
     */
    @Override
    public final Interface$Stub buildStub(Core core, Interface interfaceR) {
        // Example: with classId 3 the implementation is cast to BatteryMonitor and the stub is
        // built with tag 3, which matches the BatteryMonitor_Internal$Proxy from buildProxy and
        // the name device.mojom.BatteryMonitor from getName.
        switch (this.classId) {
            case 0:
                return new Nfc_Internal$Stub(core, (Nfc) interfaceR, 0);
            case 1:
                return new Nfc_Internal$Stub(core, (ImeRenderWidgetHost) interfaceR, 1);
            case 2:
                return new Nfc_Internal$Stub(core, (TextFragmentReceiver_Internal$Proxy) interfaceR, 2);
            case 3:
                return new Nfc_Internal$Stub(core, (BatteryMonitor) interfaceR, 3);
            case 4:
                return new Nfc_Internal$Stub(core, (NfcClient_Internal$Proxy) interfaceR, 4);
            case 5:
                return new Nfc_Internal$Stub(core, (NfcProvider) interfaceR, 5);
            case 6:
                return new Nfc_Internal$Stub(core, (AndroidOverlayClient_Internal$Proxy) interfaceR, 6);
            case 7:
                return new Nfc_Internal$Stub(core, (AndroidOverlayProvider) interfaceR, 7);
            case 8:
                return new Nfc_Internal$Stub(core, (AndroidOverlay) interfaceR, 8);
            case 9:
                return new Nfc_Internal$Stub(core, (UrlLoaderClient_Internal$Proxy) interfaceR, 9);
            case 10:
                return new Nfc_Internal$Stub(core, (NeuroEditorHandlerMobileFactory_Internal$Proxy) interfaceR, 10);
            case 11:
                return new Nfc_Internal$Stub(core, (NeuroEditor_Internal$Proxy) interfaceR, 11);
            case 12:
                return new Nfc_Internal$Stub(core, (PassportApiService) interfaceR, 12);
            case 13:
                return new Nfc_Internal$Stub(core, (PaymentRequestClient_Internal$Proxy) interfaceR, 13);
            case 14:
                return new Nfc_Internal$Stub(core, (PaymentRequest) interfaceR, 14);
            case 15:
                return new Nfc_Internal$Stub(core, (PersonalDataPageHandler_Internal$Proxy) interfaceR, 15);
            case 16:
                return new Nfc_Internal$Stub(core, (PersonalDataPage) interfaceR, 16);
            case 17:
                return new Nfc_Internal$Stub(core, (InterfaceProvider) interfaceR, 17);
            case 18:
                return new Nfc_Internal$Stub(core, (BarcodeDetectionProvider) interfaceR, 18);
            case 19:
                return new Nfc_Internal$Stub(core, (BarcodeDetection) interfaceR, 19);
            // Reached for 20 and for every id outside 0 to 19, and the stub tag is the constant 20
            // rather than classId, so an instance built with 42 still produces a stub tagged 20.
            default:
                return new Nfc_Internal$Stub(core, (ShareService) interfaceR, 20);
        }
    }

    /**
     * Creates the client-side proxy that sends messages over the given router, passing core and
     * router unchanged to the proxy class that matches the current id.
     */
    @Override
    public final Interface$AbstractProxy buildProxy(Core core, AutoCloseableRouter autoCloseableRouter) {
        // The case numbers here line up one for one with those in buildStub and getName, so id 5
        // yields NfcProvider_Internal$Proxy here and device.mojom.NFCProvider in getName.
        switch (this.classId) {
            case 0:
                return new Nfc_Internal$Proxy(core, autoCloseableRouter);
            case 1:
                return new ImeRenderWidgetHost_Internal$Proxy(core, autoCloseableRouter);
            case 2:
                return new TextFragmentReceiver_Internal$Proxy(core, autoCloseableRouter);
            case 3:
                return new BatteryMonitor_Internal$Proxy(core, autoCloseableRouter);
            case 4:
                return new NfcClient_Internal$Proxy(core, autoCloseableRouter);
            case 5:
                return new NfcProvider_Internal$Proxy(core, autoCloseableRouter);
            case 6:
                return new AndroidOverlayClient_Internal$Proxy(core, autoCloseableRouter);
            case 7:
                return new AndroidOverlayProvider_Internal$Proxy(core, autoCloseableRouter);
            case 8:
                return new AndroidOverlay_Internal$Proxy(core, autoCloseableRouter);
            case 9:
                return new UrlLoaderClient_Internal$Proxy(core, autoCloseableRouter);
            case 10:
                return new NeuroEditorHandlerMobileFactory_Internal$Proxy(core, autoCloseableRouter);
            case 11:
                return new NeuroEditor_Internal$Proxy(core, autoCloseableRouter);
            case 12:
                return new PassportApiService_Internal$Proxy(core, autoCloseableRouter);
            case 13:
                return new PaymentRequestClient_Internal$Proxy(core, autoCloseableRouter);
            case 14:
                return new PaymentRequest_Internal$Proxy(core, autoCloseableRouter);
            case 15:
                return new PersonalDataPageHandler_Internal$Proxy(core, autoCloseableRouter);
            case 16:
                return new PersonalDataPage_Internal$Proxy(core, autoCloseableRouter);
            case 17:
                return new InterfaceProvider_Internal$Proxy(core, autoCloseableRouter);
            case 18:
                return new BarcodeDetectionProvider_Internal$Proxy(core, autoCloseableRouter);
            case 19:
                return new BarcodeDetection_Internal$Proxy(core, autoCloseableRouter);
            // Same fallback as buildStub: any id not handled above yields a ShareService proxy.
            default:
                return new ShareService_Internal$Proxy(core, autoCloseableRouter);
        }
    }

    /**
     * Returns the fully qualified Mojo interface name, the module path plus the interface name,
     * for the current id.
     */
    @Override
    public final String getName() {
        switch (this.classId) {
            case 0:
                return "device.mojom.NFC";
            case 1:
                return "blink.mojom.ImeRenderWidgetHost";
            case 2:
                return "blink.mojom.TextFragmentReceiver";
            case 3:
                return "device.mojom.BatteryMonitor";
            case 4:
                return "device.mojom.NFCClient";
            case 5:
                return "device.mojom.NFCProvider";
            case 6:
                return "media.mojom.AndroidOverlayClient";
            case 7:
                return "media.mojom.AndroidOverlayProvider";
            case 8:
                return "media.mojom.AndroidOverlay";
            case 9:
                return "network.mojom.URLLoaderClient";
            case 10:
                return "neuroedit.mojom.NeuroEditorHandlerMobileFactory";
            case 11:
                return "neuroedit.mojom.NeuroEditor";
            case 12:
                return "passport_mobile_api.mojom.PassportApiService";
            case 13:
                return "payments.mojom.PaymentRequestClient";
            case 14:
                return "payments.mojom.PaymentRequest";
            case 15:
                return "personal_data.mojom.PersonalDataPageHandler";
            case 16:
                return "personal_data.mojom.PersonalDataPage";
            case 17:
                return "service_manager.mojom.InterfaceProvider";
            case 18:
                return "shape_detection.mojom.BarcodeDetectionProvider";
            case 19:
                return "shape_detection.mojom.BarcodeDetection";
            // Any unlisted id reports the ShareService name, consistent with the default stub and
            // proxy.
            default:
                return "blink.mojom.ShareService";
        }
    }
}
