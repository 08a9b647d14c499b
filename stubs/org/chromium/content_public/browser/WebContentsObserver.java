// Stand-in for the browser engine's WebContentsObserver (its native library is not available).
package org.chromium.content_public.browser;

public class WebContentsObserver {
}
