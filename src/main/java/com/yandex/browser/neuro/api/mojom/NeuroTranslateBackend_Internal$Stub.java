package com.yandex.browser.neuro.api.mojom;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * The neuro_api interfaces' stub, moved out of the shared Blob_Internal$Stub (its kinds 1-2), bodies
 * unchanged: 1 NeuroTranslateBackend, any other value OmniboxSubmitTextReceiver (the default).
 */
public final class NeuroTranslateBackend_Internal$Stub extends Interface$Stub {
    // Selects the interface, as NeuroTranslateBackend_Internal$1's classId does.
    public final int classId;

    public NeuroTranslateBackend_Internal$Stub(Core core, Interface impl, int classId) {
        super(core, impl);
        this.classId = classId;
    }

    @Override
    public final boolean accept(Message message) {
        switch (this.classId) {
            // NeuroTranslateBackend. Only ordinal 1 is one-way; ordinal 0, showLanguagePicker,
            // expects a reply.
            case 1:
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
                            return BindingsHelper.handleRunOrClosePipe(NeuroTranslateBackend_Internal.MANAGER, serviceMessage);
                        }

                        if (type == 1) {
                            NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams params = NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams.deserialize(serviceMessage.getPayload());
                            Interface$AbstractProxy proxy = (NeuroTranslateBackend_Internal$Proxy) this.mImpl;
                            OmniboxSubmitTextReceiver_Internal$Proxy textReceiver = params.receiver;
                            NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams forwarded = new NeuroTranslateBackend_Internal$NeuroTranslateBackendProvideSubmitTextReceiverParams(0);
                            forwarded.receiver = textReceiver;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(1)));
                            return true;
                        }
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
            // OmniboxSubmitTextReceiver: onSubmit (ordinal 0) is relayed through the proxy.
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
                            return BindingsHelper.handleRunOrClosePipe(NeuroTranslateBackend_Internal.OMNIBOX_SUBMIT_TEXT_RECEIVER_MANAGER, serviceMessage);
                        }

                        if (type == 0) {
                            Message payload = serviceMessage.getPayload();
                            DataHeader[] versionArray = OmniboxSubmitTextReceiver_Internal$OmniboxSubmitTextReceiverOnSubmitParams.VERSION_ARRAY;
                            Decoder decoder = new Decoder(payload);
                            decoder.increaseStackDepth();

                            OmniboxSubmitTextReceiver_Internal$OmniboxSubmitTextReceiverOnSubmitParams params;
                            try {
                                int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                                params = new OmniboxSubmitTextReceiver_Internal$OmniboxSubmitTextReceiverOnSubmitParams(version);
                                // status is required; a null value fails decoding before anything
                                // is relayed.
                                params.status = decoder.readString(8, false);
                            } finally {
                                decoder.decreaseStackDepth();
                            }

                            Interface$AbstractProxy proxy = (OmniboxSubmitTextReceiver_Internal$Proxy) this.mImpl;
                            String status = params.status;
                            OmniboxSubmitTextReceiver_Internal$OmniboxSubmitTextReceiverOnSubmitParams forwarded = new OmniboxSubmitTextReceiver_Internal$OmniboxSubmitTextReceiverOnSubmitParams(0);
                            forwarded.status = status;
                            Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                            handler.mMessageReceiver.accept(forwarded.serializeWithHeader(handler.mCore, new MessageHeader(0)));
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
            // NeuroTranslateBackend: showLanguagePicker (ordinal 0) is called on the proxy with
            // all eight fields as decoded, and with responder number 1.
            case 1:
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
                        return BindingsHelper.handleRun(core, NeuroTranslateBackend_Internal.MANAGER, serviceMessage, receiver);
                    }

                    if (type == 0) {
                        NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams params = NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams.deserialize(serviceMessage.getPayload());
                        NeuroTranslateBackend_Internal$Proxy proxy = (NeuroTranslateBackend_Internal$Proxy) this.mImpl;
                        String srcLang = params.srcLang;
                        String dstLang = params.dstLang;
                        boolean srcPicker = params.srcPicker;
                        String[] srcLangs = params.srcLangs;
                        String[] dstLangs = params.dstLangs;
                        String[] recentSrcLangs = params.recentSrcLangs;
                        String[] recentDstLangs = params.recentDstLangs;
                        boolean autodetect = params.autodetect;
                        long requestId = header.mRequestId;
                        proxy.showLanguagePicker(srcLang, dstLang, srcPicker, srcLangs, dstLangs, recentSrcLangs, recentDstLangs, autodetect, new AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder(core, receiver, requestId, 1));
                        return true;
                    }

                    return false;
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
            // OmniboxSubmitTextReceiver has no method with a reply; only the control message.
            default:
                try {
                    ServiceMessage serviceMessage = message.asServiceMessage();
                    MessageHeader header = serviceMessage.mHeader;
                    byte flags = 1;
                    if (header.hasFlag(4)) {
                        flags = 5;
                    }

                    if (header.validateHeader(flags) && header.mType == -1) {
                        return BindingsHelper.handleRun(this.mCore, NeuroTranslateBackend_Internal.OMNIBOX_SUBMIT_TEXT_RECEIVER_MANAGER, serviceMessage, receiver);
                    }
                } catch (DeserializationException e) {
                    System.err.println(e.toString());
                }

                return false;
        }
    }
}
