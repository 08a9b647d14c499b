/*
 * Client-side proxy that turns a getChatInfo call into a serialized message, built with the
 * handler's core, and sends it through the handler's receiver with a responder attached. The reply
 * is routed to the supplied response callback through the forwarding wrapper created in the call,
 * and the proxy holds no state beyond its base-class handler.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsForwardToCallback;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class YazekaChatInfoCallback_Internal$Proxy extends Interface$AbstractProxy implements Interface {
  public YazekaChatInfoCallback_Internal$Proxy(Core core, MessageReceiverWithResponder responder) {
    super(core, responder);
  }

  public final void getChatInfo(YazekaChatInfoCallback$GetChatInfo_Response response) {
    // Size 8 and version 0 match DEFAULT_STRUCT_INFO of the params class, which is a bare header
    // with no fields.
    YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoParams params = new YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoParams(8, 0);
    Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
    handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(response, 4));
  }

  @Override
  public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
    return this.mHandler;
  }
}
