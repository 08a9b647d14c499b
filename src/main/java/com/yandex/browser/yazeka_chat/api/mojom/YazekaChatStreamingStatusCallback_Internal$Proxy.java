/*
 * Client-side proxy for the streaming status callback mojo interface. The base proxy is built from
 * a Core and a MessageReceiverWithResponder, and getProxyHandler exposes the handler that the base
 * class keeps.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class YazekaChatStreamingStatusCallback_Internal$Proxy extends Interface$AbstractProxy implements Interface {
   public YazekaChatStreamingStatusCallback_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
   }

   @Override
   public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
      // Returns the handler set up by the base constructor, which holds the core and the message
      // receiver.
      return this.mHandler;
   }
}
