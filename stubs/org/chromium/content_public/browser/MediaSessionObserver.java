// Stand-in for the browser engine's MediaSessionObserver (its native library is not available).
package org.chromium.content_public.browser;

public class MediaSessionObserver {
}
