/*
 * Client-side stub for the ImeRenderWidgetHost interface. Each call packs its arguments into a
 * parameters struct, serializes it with the handler's Core and a message header, and passes the
 * result to the handler's message receiver. accept is used without a responder, so no reply is
 * awaited.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class ImeRenderWidgetHost_Internal$Proxy extends Interface$AbstractProxy implements ImeRenderWidgetHost {
public ImeRenderWidgetHost_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
    super(core, messageReceiverWithResponder);
}
@Override
public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
    return this.mHandler;
}
@Override // org.chromium.blink.mojom.ImeRenderWidgetHost
public final void updateCursorAnchorInfo(InputCursorAnchorInfo inputCursorAnchorInfo) {
    ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams imeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams = new ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams(0);
    imeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams.cursorAnchorInfo = inputCursorAnchorInfo;
    Interface$AbstractProxy$HandlerImpl interface$AbstractProxy$HandlerImpl = this.mHandler;
    interface$AbstractProxy$HandlerImpl.mMessageReceiver.accept(imeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams.serializeWithHeader(interface$AbstractProxy$HandlerImpl.mCore, new MessageHeader(0)));
}
}
