// Stand-in for the browser engine's AndroidOverlayClient_Internal.AndroidOverlayClientOnPowerEfficientStateParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams {
}
