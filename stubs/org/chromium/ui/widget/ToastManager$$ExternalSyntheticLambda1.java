// Stand-in for the browser engine's ToastManager..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.ui.widget;

public class ToastManager$$ExternalSyntheticLambda1 {
    public ToastManager$$ExternalSyntheticLambda1() {
    }

    public ToastManager$$ExternalSyntheticLambda1(Object p0, Object p1) {
    }
}
