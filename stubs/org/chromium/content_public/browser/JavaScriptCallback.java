// Stand-in for the browser engine's JavaScriptCallback (its native library is not available).
package org.chromium.content_public.browser;

public interface JavaScriptCallback {
    void handleJavaScriptResult(String jsonResult);
}
