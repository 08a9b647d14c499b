// Stand-in for the browser engine's AccessibilityState (its native library is not available).
package org.chromium.ui.accessibility;

public class AccessibilityState {
}
