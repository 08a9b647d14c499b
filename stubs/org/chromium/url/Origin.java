// Stand-in for the browser engine's Origin (its native library is not available).
package org.chromium.url;

public class Origin {
    // The engine makes origins; without it an origin has no scheme and no host, so it is opaque.
    private final String mScheme = "";
    private final String mHost = "";

    public boolean isOpaque() {
        return mScheme.isEmpty();
    }

    public String getScheme() {
        return mScheme;
    }

    public String getHost() {
        return mHost;
    }
}
