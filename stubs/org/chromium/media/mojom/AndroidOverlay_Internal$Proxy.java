// Stand-in for the browser engine's AndroidOverlay_Internal.Proxy (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlay_Internal$Proxy {
}
