/*
 * Client-side proxy that sends calls through the message receiver given at construction; all
 * behavior comes from Interface$AbstractProxy, and this class only exposes the inherited handler.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class NeuroEditorHandlerMobileFactory_Internal$Proxy extends Interface$AbstractProxy
    implements Interface {
  public NeuroEditorHandlerMobileFactory_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
    super(core, messageReceiver);
  }
  @Override
  public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
    return mHandler;
  }
}
