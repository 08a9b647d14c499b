// Stand-in for the browser engine's MediaSessionObserver (its native library is not available).
package org.chromium.content_public.browser;

public class MediaSessionObserver {
    public MediaSessionObserver() {
    }

    public MediaSessionObserver(Object p0) {
    }

    public void mediaSessionDestroyed() {
    }

    public void mediaSessionStateChanged(boolean p0, boolean p1) {
    }
}
