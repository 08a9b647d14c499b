// Stand-in for the browser engine's ImeRenderWidgetHost (its native library is not available).
package org.chromium.blink.mojom;

public interface ImeRenderWidgetHost {
}
