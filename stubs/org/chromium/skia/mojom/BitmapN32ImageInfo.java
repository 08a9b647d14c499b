// Stand-in for the browser engine's BitmapN32ImageInfo (its native library is not available).
package org.chromium.skia.mojom;

public class BitmapN32ImageInfo {
    public int width;

    public int height;
}
