// Stand-in for the browser engine's WindowEventObserverManager (its native library is not available).
package org.chromium.content.browser;

public class WindowEventObserverManager {
    public void addObserver(org.chromium.content.browser.selection.SmartSelectionProvider$1 p0) {
    }
}
