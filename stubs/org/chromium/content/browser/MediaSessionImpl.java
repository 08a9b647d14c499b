// Stand-in for the browser engine's MediaSessionImpl (its native library is not available).
package org.chromium.content.browser;

public class MediaSessionImpl extends org.chromium.content_public.browser.MediaSession {
    public long mNativeMediaSessionAndroid;
}
