// Stand-in for the browser engine's MediaSessionObserver (its native library is not available).
package org.chromium.content_public.browser;

public class MediaSessionObserver {
    public MediaSessionObserver() {
    }

    public MediaSession mMediaSession;

    public MediaSessionObserver(MediaSession mediaSession) {
        mMediaSession = mediaSession;
    }

    public void mediaSessionDestroyed() {
    }

    public void mediaSessionStateChanged(boolean p0, boolean p1) {
    }
}
