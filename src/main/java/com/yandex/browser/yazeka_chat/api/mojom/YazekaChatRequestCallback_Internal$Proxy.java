/*
 * Client-side proxy for changing the chat request. changeChatRequest copies the text, the array of
 * per-file string maps and the metadata map into a request struct, serializes it with the
 * handler's core, and sends it with a responder so that the boolean reply reaches the supplied
 * callback. No argument is checked here; the nullability rules are applied when the struct is
 * encoded.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import java.util.Map;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsForwardToCallback;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class YazekaChatRequestCallback_Internal$Proxy extends Interface$AbstractProxy implements Interface {
  public YazekaChatRequestCallback_Internal$Proxy(Core core, MessageReceiverWithResponder responder) {
    super(core, responder);
  }

  public final void changeChatRequest(String text, Map[] files, Map metadata, YazekaChatRequestCallback$ChangeChatRequest_Response response) {
    // Version 0 gives the 32-byte layout with three pointer slots after the header.
    YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams params = new YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams(0);
    params.text = text;
    params.files = files;
    params.metadata = metadata;
    Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
    handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(response, 6));
  }

  @Override
  public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
    return this.mHandler;
  }
}
