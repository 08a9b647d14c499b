// Stand-in for the browser engine's ContentView (its native library is not available).
package org.chromium.components.embedder_support.view;

/**
 * Relays each child added or removed to every listener in mHierarchyChangeListeners; hasFocus
 * always gives false, unlike Android's View.
 */
public class ContentView extends android.widget.FrameLayout {

    // --- kept ---
    public ContentView(android.content.Context context, org.chromium.content_public.browser.WebContents webContents) {
        super(context);
        super.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(android.view.View parent, android.view.View child) {
                for (OnHierarchyChangeListener listener : mHierarchyChangeListeners) {
                    listener.onChildViewAdded(parent, child);
                }
            }

            @Override
            public void onChildViewRemoved(android.view.View parent, android.view.View child) {
                for (OnHierarchyChangeListener listener : mHierarchyChangeListeners) {
                    listener.onChildViewRemoved(parent, child);
                }
            }
        });
    }
    // --- end kept ---
    public final org.chromium.base.ObserverList<OnHierarchyChangeListener> mHierarchyChangeListeners = new org.chromium.base.ObserverList<>();

    public boolean hasFocus() {
        return false;
    }
}
