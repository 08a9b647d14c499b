// Stand-in for the browser engine's ShareService_Internal (its native library is not available).
package org.chromium.webshare.mojom;

public class ShareService_Internal {
    public static Object MANAGER;
}
