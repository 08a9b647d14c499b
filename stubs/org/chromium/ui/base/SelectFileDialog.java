// Stand-in for the browser engine's SelectFileDialog (its native library is not available).
package org.chromium.ui.base;

public class SelectFileDialog {
    public boolean mCapture;

    public static Object sObserver;

    public void launchSelectFileIntent() {
    }

    public void onFileNotSelected() {
    }
}
