package com.yandex.browser.pay.api.mojom;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The pay_api interfaces' stub, moved out of the shared Blob_Internal$Stub (its kinds 3-4), bodies
 * unchanged: 3 PayStickyButtonBackend, any other value PayStickyButtonObserver (the default).
 */
public final class PayStickyButtonBackend_Internal$Stub extends Interface$Stub {
    // Selects the interface, as PayStickyButtonBackend_Internal$1's classId does.
    public final int classId;

    public PayStickyButtonBackend_Internal$Stub(Core core, Interface impl, int classId) {
        super(core, impl);
        this.classId = classId;
    }

    @Override
    public final boolean accept(Message message) {
        switch (this.classId) {
            // PayStickyButtonBackend: mount and unmount both expect replies, so only the control
            // message is accepted here.
            case 3:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags) && header.mType == -2) {
                        return BindingsHelper.handleRunOrClosePipe(PayStickyButtonBackend_Internal.MANAGER, serviceMessage);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            // PayStickyButtonObserver: onTap (0) and onClose (1) carry no fields and are relayed
            // through the proxy as empty version 0 structs.
            default:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags;
                    if (header.hasFlag(4)) {
                        flags = 4;
                    } else {
                        flags = 0;
                    }

                    if (header.validateHeader(flags)) {
                        int type = header.mType;
                        if (type == -2) {
                            return BindingsHelper.handleRunOrClosePipe(PayStickyButtonBackend_Internal.OBSERVER_MANAGER, serviceMessage);
                        }

                        if (type == 0) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = PayStickyButtonObserver_Internal$PayStickyButtonObserverOnTapParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            try {
                                decoder.readAndValidateDataHeader(versionArray);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            Interface$AbstractProxy proxy = (PayStickyButtonObserver_Internal$Proxy) this.mImpl;
                            // 8 bytes: just the data header, version 0.
                            Struct struct = new PayStickyButtonObserver_Internal$PayStickyButtonObserverOnTapParams(8, 0);
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(struct.serializeWithHeader(handler.mCore, new MessageHeader(0)));
                            return true;
                        }

                        if (type == 1) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = PayStickyButtonObserver_Internal$PayStickyButtonObserverOnCloseParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            try {
                                decoder.readAndValidateDataHeader(versionArray);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            Interface$AbstractProxy proxy = (PayStickyButtonObserver_Internal$Proxy) this.mImpl;
                            Struct struct = new PayStickyButtonObserver_Internal$PayStickyButtonObserverOnCloseParams(8, 0);
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(struct.serializeWithHeader(handler.mCore, new MessageHeader(1)));
                            return true;
                        }
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
        }
    }

    @Override
    public final boolean acceptWithResponder(Message message, MessageReceiver receiver) {
        switch (this.classId) {
            // PayStickyButtonBackend: mount (0) hands on options, frameHost and the observer
            // proxy; unmount (1) takes nothing.
            case 3:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (!header.validateHeader(flags)) {
                        return false;
                    }

                    int type = header.mType;
                    Core core = this.mCore;
                    if (type == -1) {
                        return BindingsHelper.handleRun(core, PayStickyButtonBackend_Internal.MANAGER, serviceMessage, receiver);
                    }

                    if (type == 0) {
                        PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams params = PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams.deserialize(serviceMessage.getPayload());
                        PayStickyButtonBackend backend = (PayStickyButtonBackend) this.mImpl;
                        PayStickyButtonOptions options = params.options;
                        String frameHost = params.frameHost;
                        PayStickyButtonObserver_Internal$Proxy observer = params.observer;
                        long requestId = header.mRequestId;
                        backend.mount(options, frameHost, observer, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 2));
                        return true;
                    }

                    if (type == 1) {
                        Message payload = serviceMessage.getPayload();
                        DataHeader[] versionArray = PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountParams.VERSION_ARRAY;
                        Decoder decoder = new Decoder(payload);
                        decoder.increaseStackDepth();

                        try {
                            decoder.readAndValidateDataHeader(versionArray);
                        } finally {
                            decoder.decreaseStackDepth();
                        }

                        PayStickyButtonBackend backend = (PayStickyButtonBackend) this.mImpl;
                        long requestId = header.mRequestId;
                        backend.unmount(new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 3));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // PayStickyButtonObserver has no method with a reply; only the control message.
            default:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (header.validateHeader(flags) && header.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore, PayStickyButtonBackend_Internal.OBSERVER_MANAGER, serviceMessage, receiver);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
        }
    }
}
