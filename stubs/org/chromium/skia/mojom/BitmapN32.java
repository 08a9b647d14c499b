// Stand-in for the browser engine's BitmapN32 (its native library is not available).
package org.chromium.skia.mojom;

public class BitmapN32 {
    public BitmapN32ImageInfo imageInfo;

    public org.chromium.mojo_base.mojom.BigBuffer pixelData;
}
