/*
 * Client-side proxy for loading a dialog. loadDialogById copies the id and the string-to-string
 * metadata map into a request struct, serializes it with the handler's core, and sends it with a
 * responder so that the boolean reply reaches the given callback. The proxy keeps no state beyond
 * the handler from its base class.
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

public final class YazekaChatLoadDialogCallback_Internal$Proxy extends Interface$AbstractProxy implements Interface {
  public YazekaChatLoadDialogCallback_Internal$Proxy(Core core, MessageReceiverWithResponder responder) {
    super(core, responder);
  }

  public final void loadDialogById(String dialogId, Map metadata, YazekaChatLoadDialogCallback$LoadDialogById_Response response) {
    // Version 0 gives the 24-byte layout: header, id pointer and metadata pointer.
    YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams params = new YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams(0);
    params.dialogId = dialogId;
    params.metadata = metadata;
    Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
    handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(response, 5));
  }

  @Override
  public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
    return this.mHandler;
  }
}
