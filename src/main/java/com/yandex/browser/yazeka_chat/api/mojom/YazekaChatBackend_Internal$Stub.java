package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsForwardToCallback;
import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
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
 * The yazeka_chat_api interfaces' stub, moved out of the shared Blob_Internal$Stub (its kinds 21-26),
 * bodies unchanged: 21 YazekaChatBackend, 22 to 25 the chat info, load dialog, request and streaming
 * status callbacks, any other value the streaming stop callback (the default); impl is the
 * callbacks' proxy for 22 to 26, as YazekaChatBackend_Internal$1 builds them.
 */
public final class YazekaChatBackend_Internal$Stub extends Interface$Stub {
    // Selects the interface, as YazekaChatBackend_Internal$1's classId does.
    public final int classId;

    public YazekaChatBackend_Internal$Stub(Core core, Interface impl, int classId) {
        super(core, impl);
        this.classId = classId;
    }

    /**
     * classId 21, one-way path. Every YazekaChatBackend method shown is one-way, so its
     * acceptWithResponder variant handles only the control message.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            // The cast runs before the ordinal is looked at, so mImpl must be a YazekaChatBackend
            // even for the control message. A failed cast is not caught here.
            YazekaChatBackend backend = (YazekaChatBackend) this.mImpl;
            // Ordinals 0 to 9 pair a register method that takes a callback with an unregister
            // method that takes nothing. Ordinals 10 to 13 are notifications, and only 13 carries
            // data.
            switch (header.mType) {
                case -2:
                    return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.MANAGER, serviceMessage);
                case 0: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerRequestCallback(params.callback);
                    return true;
                }
                case 1: {
                    Message payload = serviceMessage.getPayload();
                    // Unregister has no arguments, but the data header is still validated, so a
                    // malformed payload is rejected before the backend is told.
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterRequestCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterRequestCallback();
                    return true;
                }
                case 2: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerStreamingStopCallback(params.callback);
                    return true;
                }
                case 3: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStopCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterStreamingStopCallback();
                    return true;
                }
                case 4: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerStreamingStatusCallback(params.callback);
                    return true;
                }
                case 5: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStatusCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterStreamingStatusCallback();
                    return true;
                }
                case 6: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerChatInfoCallback(params.callback);
                    return true;
                }
                case 7: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterChatInfoCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterChatInfoCallback();
                    return true;
                }
                case 8: {
                    YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams params = YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams.deserialize(serviceMessage.getPayload());
                    backend.registerLoadDialogCallback(params.callback);
                    return true;
                }
                case 9: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendUnregisterLoadDialogCallbackParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.unregisterLoadDialogCallback();
                    return true;
                }
                case 10: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyChatInitializedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyChatInitialized();
                    return true;
                }
                case 11: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingStartedParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyStreamingStarted();
                    return true;
                }
                case 12: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingSuccessParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    try {
                        decoder.readAndValidateDataHeader(versionArray);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyStreamingSuccess();
                    return true;
                }
                case 13: {
                    Message payload = serviceMessage.getPayload();
                    DataHeader[] versionArray = YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams.VERSION_ARRAY;
                    Decoder decoder = new Decoder(payload);
                    decoder.increaseStackDepth();
                    YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams params;
                    try {
                        int version = decoder.readAndValidateDataHeader(versionArray).elementsOrVersion;
                        params = new YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams(version);
                        // Nullable read: errorMessage may be null and is passed on as such. Reads
                        // elsewhere that pass false turn a null string into a
                        // DeserializationException.
                        params.errorMessage = decoder.readString(8, true);
                    } finally {
                        decoder.decreaseStackDepth();
                    }
                    backend.notifyStreamingFailure(params.errorMessage);
                    return true;
                }
                default:
                    return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 22: getChatInfo expects a reply, so this path accepts only the control message.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.CHAT_INFO_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 23: loadDialogById expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.LOAD_DIALOG_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 24: changeChatRequest expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.REQUEST_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 25: isStreamingInProgress expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.STREAMING_STATUS_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 26: stopStreaming expects a reply; only the control message here.
     */
    private final boolean accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(Message message) {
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
                return BindingsHelper.handleRunOrClosePipe(YazekaChatBackend_Internal.STREAMING_STOP_CALLBACK_MANAGER, serviceMessage);
            } else {
                return false;
            }
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 21: only the reply-expecting control message is handled.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -1) {
                    return BindingsHelper.handleRun(this.mCore, YazekaChatBackend_Internal.MANAGER, serviceMessage, receiver);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 22: getChatInfo (ordinal 0) is called directly on the proxy in mImpl, with a
     * responder for the caller's request.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.CHAT_INFO_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                YazekaChatInfoCallback_Internal$Proxy proxy = (YazekaChatInfoCallback_Internal$Proxy) this.mImpl;
                long requestId = header.mRequestId;
                proxy.getChatInfo(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 4));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 23: loadDialogById passes dialogId and metadata as decoded to the proxy.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.LOAD_DIALOG_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams params = YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams.deserialize(serviceMessage.getPayload());
                ((YazekaChatLoadDialogCallback_Internal$Proxy) this.mImpl).loadDialogById(params.dialogId, params.metadata, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, header.mRequestId, 5));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 24: changeChatRequest passes text, files and metadata as decoded to the proxy.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.REQUEST_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams params = YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams.deserialize(serviceMessage.getPayload());
                ((YazekaChatRequestCallback_Internal$Proxy) this.mImpl).changeChatRequest(params.text, params.files, params.metadata, new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, header.mRequestId, 6));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 25. isStreamingInProgress (ordinal 0) is relayed by hand rather than through a proxy
     * method call. The empty params go to the proxy handler's receiver with flag 1, and the reply
     * returns through ForwardToCallback into the responder bound to the caller's request.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.STREAMING_STATUS_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                Interface$AbstractProxy proxy = (YazekaChatStreamingStatusCallback_Internal$Proxy) this.mImpl;
                long requestId = header.mRequestId;
                Nfc_Internal$NfcPushResponseParamsProxyToResponder responder = new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 7);
                // Forward the request to the proxied implementation and relay its response.
                Struct struct = new YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressParams(8, 0);
                Interface$AbstractProxy$HandlerImpl handler = proxy.mHandler;
                // Ordinal 0, flag 1, request id 0; the responder keeps the caller's id. The 7
                // given to ForwardToCallback must match the responder's 7.
                handler.mMessageReceiver.acceptWithResponder(struct.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(responder, 7));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * classId 26. stopStreaming is called on the proxy's own method, unlike classId 25, which
     * writes the message by hand.
     */
    private final boolean acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (!header.validateHeader(flags)) {
                return false;
            }

            int type = header.mType;
            Core core = this.mCore;
            if (type == -1) {
                return BindingsHelper.handleRun(core, YazekaChatBackend_Internal.STREAMING_STOP_CALLBACK_MANAGER, serviceMessage, receiver);
            }

            if (type == 0) {
                Message payload = serviceMessage.getPayload();
                DataHeader[] versionArray = YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingParams.VERSION_ARRAY;
                Decoder decoder = new Decoder(payload);
                decoder.increaseStackDepth();
                try {
                    decoder.readAndValidateDataHeader(versionArray);
                } finally {
                    decoder.decreaseStackDepth();
                }
                YazekaChatStreamingStopCallback_Internal$Proxy proxy = (YazekaChatStreamingStopCallback_Internal$Proxy) this.mImpl;
                long requestId = header.mRequestId;
                proxy.stopStreaming(new Nfc_Internal$NfcPushResponseParamsProxyToResponder(core, receiver, requestId, 8));
                return true;
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    @Override
    public final boolean accept(Message message) {
        switch (this.classId) {
            case 21:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(message);
            case 22:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(message);
            case 23:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(message);
            case 24:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(message);
            case 25:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(message);
            default:
                return accept$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(message);
        }
    }

    @Override
    public final boolean acceptWithResponder(Message message, MessageReceiver receiver) {
        switch (this.classId) {
            case 21:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatBackend_Internal$Stub(message, receiver);
            case 22:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatInfoCallback_Internal$Stub(message, receiver);
            case 23:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatLoadDialogCallback_Internal$Stub(message, receiver);
            case 24:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatRequestCallback_Internal$Stub(message, receiver);
            case 25:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStatusCallback_Internal$Stub(message, receiver);
            default:
                return acceptWithResponder$com$yandex$browser$yazeka_chat$api$mojom$YazekaChatStreamingStopCallback_Internal$Stub(message, receiver);
        }
    }
}
