/*
 * Client-side proxy for the stop-streaming callback interface. stopStreaming builds an empty
 * params struct, serializes it with a message header, and sends it through the handler's receiver
 * together with a forwarder that takes the reply to the caller's callback.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsForwardToCallback;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

public final class YazekaChatStreamingStopCallback_Internal$Proxy extends Interface$AbstractProxy implements Interface {
   public YazekaChatStreamingStopCallback_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
   }

   @Override
   public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
      return this.mHandler;
   }

   public final void stopStreaming(YazekaChatStreamingStopCallback$StopStreaming_Response callback) {
      // The request carries no fields, so the struct is 8 bytes at version 0.
      Struct _message = new YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingParams(8, 0);
      Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
      // The header flag 1 marks the message as expecting a response. acceptWithResponder links the
      // reply to this request so that the wrapped callback gets the result.
      handler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(callback, 8));
   }
}
