// Stand-in for the browser engine's SelectionClient (its native library is not available).
package org.chromium.content_public.browser;

public interface SelectionClient {
    public static class Result {
    }
}
