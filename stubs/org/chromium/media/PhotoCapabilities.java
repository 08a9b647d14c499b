// Stand-in for the browser engine's PhotoCapabilities (its native library is not available).
package org.chromium.media;

public class PhotoCapabilities {
    public PhotoCapabilities() {
    }
}
