// Stand-in for the browser engine's SelectionPopupControllerImpl.3 (its native library is not available).
package org.chromium.content.browser.selection;

public class SelectionPopupControllerImpl$3 {
    public SelectionPopupControllerImpl$3() {
    }

    public SelectionPopupControllerImpl$3(Object p0, Object p1) {
    }
}
