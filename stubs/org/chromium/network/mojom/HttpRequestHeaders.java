// Stand-in for the browser engine's HttpRequestHeaders (its native library is not available).
package org.chromium.network.mojom;

public class HttpRequestHeaders {
}
