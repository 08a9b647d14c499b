// Stand-in for the browser engine's WindowAndroid..ExternalSyntheticLambda3 (its native library is not available).
package org.chromium.ui.base;

public class WindowAndroid$$ExternalSyntheticLambda3 implements android.view.View.OnFocusChangeListener {
    public WindowAndroid$$ExternalSyntheticLambda3() {
    }

    public WindowAndroid$$ExternalSyntheticLambda3(Object p0, int p1) {
    }

    public void onFocusChange(android.view.View p0, boolean p1) {
    }
}
