// Stand-in for the browser engine's UrlRequestRedirectInfo (its native library is not available).
package org.chromium.network.mojom;

public class UrlRequestRedirectInfo {
}
