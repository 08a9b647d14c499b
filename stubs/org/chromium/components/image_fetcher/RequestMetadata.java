// Stand-in for the browser engine's RequestMetadata (its native library is not available).
package org.chromium.components.image_fetcher;

public class RequestMetadata {
    public RequestMetadata() {
    }

    public RequestMetadata(String p0, int p1, String p2) {
    }
}
