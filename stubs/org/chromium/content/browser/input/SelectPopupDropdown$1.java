// Stand-in for the browser engine's SelectPopupDropdown.1 (its native library is not available).
package org.chromium.content.browser.input;

public class SelectPopupDropdown$1 {
    public SelectPopupDropdown$1() {
    }

    public SelectPopupDropdown$1(Object p0, int p1) {
    }

    public void onItemClick(android.widget.AdapterView p0, android.view.View p1, int p2, long p3) {
    }
}
