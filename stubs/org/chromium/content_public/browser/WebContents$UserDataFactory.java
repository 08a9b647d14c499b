// Stand-in for the browser engine's WebContents.UserDataFactory (its native library is not available).
package org.chromium.content_public.browser;

public interface WebContents$UserDataFactory {
}
