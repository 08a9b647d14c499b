// Stand-in for the browser engine's ContextMenuPopulator (its native library is not available).
package org.chromium.chrome.browser.contextmenu;

public interface ContextMenuPopulator {
}
