// Stand-in for the browser engine's ToastManager..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.ui.widget;

public class ToastManager$$ExternalSyntheticLambda0 implements java.util.Comparator {
    public ToastManager$$ExternalSyntheticLambda0() {
    }

    public ToastManager$$ExternalSyntheticLambda0(int p0) {
    }

    public int compare(Object p0, Object p1) {
        return 0;
    }
}
