// Stand-in for the browser engine's ExtensionContextMenuItemInfo (its native library is not available).
package org.chromium.components.embedder_support.contextmenu;

public class ExtensionContextMenuItemInfo {
}
