// Stand-in for the browser engine's ExtensionContextMenuItemInfo (its native library is not available).
package org.chromium.components.embedder_support.contextmenu;

public class ExtensionContextMenuItemInfo {
    public ExtensionContextMenuItemInfo() {
    }

    public ExtensionContextMenuItemInfo(int itemIndex, String label, android.graphics.Bitmap icon) {
        this.itemIndex = itemIndex;
        this.label = label;
        this.icon = icon;
    }

    public android.graphics.Bitmap icon;

    public int itemIndex;

    public String label;
}
