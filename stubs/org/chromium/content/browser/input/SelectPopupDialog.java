// Stand-in for the browser engine's SelectPopupDialog (its native library is not available).
package org.chromium.content.browser.input;

public class SelectPopupDialog {
    public Object notifySelection(Object p0) {
        return null;
    }
}
