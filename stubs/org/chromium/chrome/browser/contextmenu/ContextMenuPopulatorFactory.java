// Stand-in for the browser engine's ContextMenuPopulatorFactory (its native library is not available).
package org.chromium.chrome.browser.contextmenu;

public interface ContextMenuPopulatorFactory {
    public default org.chromium.chrome.browser.contextmenu.ContextMenuPopulator createContextMenuPopulator() {
        return null;
    }
}
