// Stand-in for the browser engine's WebContentsStatics (its native library is not available: no frame has contents).
package org.chromium.content_public.browser;

public class WebContentsStatics {
    public static WebContents fromRenderFrameHost(RenderFrameHost host) {
        return null;
    }
}
