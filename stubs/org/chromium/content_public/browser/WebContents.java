// Stand-in for the browser engine's WebContents (its native library is not available).
package org.chromium.content_public.browser;

public interface WebContents {
}
