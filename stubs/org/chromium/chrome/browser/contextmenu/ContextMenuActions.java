// Stand-in for the browser engine's ContextMenuActions (its native library is not available).
package org.chromium.chrome.browser.contextmenu;

public class ContextMenuActions {
    public Object mContextMenuParams;

    public org.chromium.components.embedder_support.contextmenu.ContextMenuHelper mOwner;

    public org.chromium.content_public.browser.RenderFrameHost mRenderFrameHost;

    public org.chromium.content_public.browser.WebContents mWebContents;

    public Object length() {
        return null;
    }

    public Object optString(Object p0, Object p1) {
        return null;
    }
}
