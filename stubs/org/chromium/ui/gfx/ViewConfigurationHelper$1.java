// Stand-in for the browser engine's ViewConfigurationHelper.1 (its native library is not available).
package org.chromium.ui.gfx;

public class ViewConfigurationHelper$1 {
    public ViewConfigurationHelper$1() {
    }

    public ViewConfigurationHelper$1(Object p0, int p1) {
    }
}
