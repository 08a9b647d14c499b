// Stand-in for the browser engine's ContentView (its native library is not available).
package org.chromium.components.embedder_support.view;

public class ContentView extends android.view.View {
    public ContentView() {
    }

    public ContentView(Object p0, org.chromium.content_public.browser.WebContents p1) {
    }

    public Object getParent() {
        return null;
    }

    public boolean hasFocus() {
        return false;
    }

    public void requestFocus() {
    }
}
