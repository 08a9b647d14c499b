// Stand-in for the browser engine's ImeRenderWidgetHost (its native library is not available).
package org.chromium.blink.mojom;

public interface ImeRenderWidgetHost extends org.chromium.mojo.bindings.Interface {
    public default org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return null;
    }

    public default void updateCursorAnchorInfo(org.chromium.blink.mojom.InputCursorAnchorInfo p0) {
    }
}
