// Stand-in for the browser engine's ContextMenuActions (its native library is not available).
package org.chromium.chrome.browser.contextmenu;

public class ContextMenuActions {
    public Object mOwner;
}
