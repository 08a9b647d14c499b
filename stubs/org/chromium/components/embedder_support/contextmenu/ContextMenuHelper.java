// Stand-in for the browser engine's ContextMenuHelper (its native library is not available).
package org.chromium.components.embedder_support.contextmenu;

public class ContextMenuHelper {
    /** The native helper's handle; 0 once it is gone (no native library here, so always 0). */
    public long mNativeContextMenuHelper;
}
