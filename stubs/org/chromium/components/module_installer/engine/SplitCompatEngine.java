// Stand-in for the browser engine's SplitCompatEngine (its native library is not available).
package org.chromium.components.module_installer.engine;

public class SplitCompatEngine {
    public void notifyListeners(String p0, boolean p1) {
    }
}
