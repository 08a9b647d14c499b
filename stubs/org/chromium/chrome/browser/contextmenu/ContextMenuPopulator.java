// Stand-in for the browser engine's ContextMenuPopulator (its native library is not available).
package org.chromium.chrome.browser.contextmenu;

public interface ContextMenuPopulator {
    public default Object getMUrl() {
        return null;
    }

    public default void showContextMenu(org.chromium.chrome.browser.contextmenu.ContextMenuActions p0, org.chromium.components.embedder_support.contextmenu.ContextMenuParams p1) {
    }
}
