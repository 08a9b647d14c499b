// Stand-in for the browser engine's AccessibilityState..ExternalSyntheticLambda10 (its native library is not available).
package org.chromium.ui.accessibility;

public class AccessibilityState$$ExternalSyntheticLambda10 implements android.app.UiModeManager.ContrastChangeListener {
    public void onContrastChanged(float p0) {
    }
}
