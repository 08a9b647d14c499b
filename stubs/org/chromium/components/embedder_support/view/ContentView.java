// Stand-in for the browser engine's ContentView (its native library is not available).
package org.chromium.components.embedder_support.view;

public class ContentView extends android.widget.FrameLayout {

    // --- kept ---
    public ContentView(android.content.Context context, org.chromium.content_public.browser.WebContents webContents) {
        super(context);
    }
    // --- end kept ---
    public Object mHierarchyChangeListeners;

    public boolean hasFocus() {
        return false;
    }
}
