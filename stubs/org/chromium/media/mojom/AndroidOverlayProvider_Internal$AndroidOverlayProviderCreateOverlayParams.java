// Stand-in for the browser engine's AndroidOverlayProvider_Internal.AndroidOverlayProviderCreateOverlayParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayProvider_Internal$AndroidOverlayProviderCreateOverlayParams {
    public Object client;

    public Object config;

    public Object overlay;

    public static org.chromium.media.mojom.AndroidOverlayProvider_Internal$AndroidOverlayProviderCreateOverlayParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
