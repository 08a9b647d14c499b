// Stand-in for the browser engine's AndroidOverlayProvider_Internal.Proxy (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayProvider_Internal$Proxy {
}
