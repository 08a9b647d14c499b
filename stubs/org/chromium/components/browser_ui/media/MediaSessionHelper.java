// Stand-in for the browser engine's MediaSessionHelper (its native library is not available).
package org.chromium.components.browser_ui.media;

public class MediaSessionHelper {
    public MediaSessionHelper() {
    }

    public MediaSessionHelper(Object p0, Object p1) {
    }
}
