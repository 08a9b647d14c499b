/*
 * Sends the chat backend's calls over a message pipe. Each method copies its arguments into the
 * matching params struct, serializes it with a header naming that method's ordinal, and passes the
 * result to the handler's message receiver. No header sets a response flag, so every call is
 * one-way and nothing comes back. Register methods carry one callback interface,
 * notifyStreamingFailure carries one string, and the other eight send a bare 8-byte struct. All
 * calls share the handler that the superclass builds from the constructor's core and receiver.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class YazekaChatBackend_Internal$Proxy extends Interface$AbstractProxy implements YazekaChatBackend {
    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // The handler holds the Core used for serialization and the receiver that every method
        // sends through.
        return this.mHandler;
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void registerChatInfoCallback(YazekaChatInfoCallback_Internal$Proxy callback) {
        // Argument 0 is the struct version; the constructor fixes the size at 16 bytes, room for
        // the header and one interface slot.
        YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams(0);
        params.callback = callback;
        // Ordinal 6 is how the receiving side knows this is registerChatInfoCallback; ordinals 0
        // to 13 are each used once here, so changing one breaks dispatch unless the receiver
        // changes too.
        this.mHandler.mMessageReceiver.accept(params.serializeWithHeader(this.mHandler.mCore, new MessageHeader(6)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void registerLoadDialogCallback(YazekaChatLoadDialogCallback_Internal$Proxy callback) {
        YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams(0);
        params.callback = callback;
        // Same 16-byte single-interface layout as the other register calls, here sent with ordinal
        // 8.
        this.mHandler.mMessageReceiver.accept(params.serializeWithHeader(this.mHandler.mCore, new MessageHeader(8)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void registerRequestCallback(YazekaChatRequestCallback_Internal$Proxy callback) {
        YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams(0);
        params.callback = callback;
        // Register and unregister calls pair on adjacent ordinals: request 0 and 1, stop 2 and 3,
        // status 4 and 5, chat info 6 and 7, load dialog 8 and 9.
        this.mHandler.mMessageReceiver.accept(params.serializeWithHeader(this.mHandler.mCore, new MessageHeader(0)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void registerStreamingStatusCallback(YazekaChatStreamingStatusCallback_Internal$Proxy callback) {
        YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams(0);
        params.callback = callback;
        this.mHandler.mMessageReceiver.accept(params.serializeWithHeader(this.mHandler.mCore, new MessageHeader(4)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void registerStreamingStopCallback(YazekaChatStreamingStopCallback_Internal$Proxy callback) {
        // Version 0 again; the stop callback goes at offset 8 like every other callback.
        YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams(0);
        params.callback = callback;
        this.mHandler.mMessageReceiver.accept(params.serializeWithHeader(this.mHandler.mCore, new MessageHeader(2)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void unregisterChatInfoCallback() {
        // With no arguments the struct is built as 8 bytes at version 0, header only, matching its
        // VERSION_ARRAY entry.
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendUnregisterChatInfoCallbackParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(7)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void unregisterLoadDialogCallback() {
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendUnregisterLoadDialogCallbackParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(9)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void unregisterRequestCallback() {
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendUnregisterRequestCallbackParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(1)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void unregisterStreamingStatusCallback() {
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStatusCallbackParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(5)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void unregisterStreamingStopCallback() {
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendUnregisterStreamingStopCallbackParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(3)));
    }

    public YazekaChatBackend_Internal$Proxy(Core core, MessageReceiverWithResponder responder) {
        // The superclass wraps core and responder into the handler that every send uses.
        super(core, responder);
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void notifyChatInitialized() {
        // Notifications take the last ordinals, 10 to 13, after the five register and unregister
        // pairs.
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendNotifyChatInitializedParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(10)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void notifyStreamingFailure(String errorMessage) {
        YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams params = new YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams(0);
        // A null errorMessage is allowed; the params struct encodes the string as nullable.
        params.errorMessage = errorMessage;
        this.mHandler.mMessageReceiver.accept(params.serializeWithHeader(this.mHandler.mCore, new MessageHeader(13)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void notifyStreamingStarted() {
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingStartedParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(11)));
    }

    @Override // com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend
    public final void notifyStreamingSuccess() {
        // Success and failure are separate messages, 12 and 13, and only failure carries text.
        this.mHandler.mMessageReceiver.accept(new YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingSuccessParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(12)));
    }
}
