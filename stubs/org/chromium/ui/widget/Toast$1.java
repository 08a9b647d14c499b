// Stand-in for the browser engine's Toast.1 (its native library is not available).
package org.chromium.ui.widget;

public class Toast$1 {
    public Toast$1() {
    }

    public Toast$1(Object p0, boolean p1) {
    }

    public Toast$1(android.content.Context p0) {
    }
}
