// Stand-in for the browser engine's AndroidOverlayProvider_Internal.AndroidOverlayProviderCreateOverlayParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayProvider_Internal$AndroidOverlayProviderCreateOverlayParams {
}
