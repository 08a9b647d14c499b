// Stand-in for the browser engine's ExtensionContextMenuItemInfo (its native library is not available).
package org.chromium.components.embedder_support.contextmenu;

public class ExtensionContextMenuItemInfo {
    public ExtensionContextMenuItemInfo() {
    }

    public ExtensionContextMenuItemInfo(int p0, String p1, android.graphics.Bitmap p2) {
    }

    public Object icon;

    public int itemIndex;

    public Object label;
}
