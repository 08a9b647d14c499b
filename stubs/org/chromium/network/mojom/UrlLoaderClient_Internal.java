// Stand-in for the browser engine's UrlLoaderClient_Internal (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal {
    public static Object MANAGER;
}
