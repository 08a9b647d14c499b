// Stand-in for the browser engine's AndroidOverlay_Internal (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlay_Internal {
    public static Object MANAGER;

    public static Object MANAGER$1;

    public static Object MANAGER$2;
}
