// Stand-in for the browser engine's KeyboardVisibilityDelegate (its native library is not available).
package org.chromium.ui;

public class KeyboardVisibilityDelegate {
    public static Object sInstance;
}
