// Stand-in for the browser engine's ConfirmInfoBar (its native library is not available).
package org.chromium.components.infobars;

public class ConfirmInfoBar extends org.chromium.components.infobars.InfoBar {
    public ConfirmInfoBar() {
    }

    public ConfirmInfoBar(org.chromium.components.infobars.InfoBarListeners$Confirm p0, int p1, int p2, String p3, String p4, String p5, String p6) {
    }

    public void closeInfoBar() {
    }

    public int getInfoBarIdentifier() {
        return 0;
    }
}
