// Stand-in for the browser engine's ConfirmInfoBar.1 (its native library is not available).
package org.chromium.components.infobars;

public class ConfirmInfoBar$1 {
    public ConfirmInfoBar$1() {
    }

    public ConfirmInfoBar$1(Object p0, int p1) {
    }
}
