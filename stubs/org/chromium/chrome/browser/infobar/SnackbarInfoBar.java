// Stand-in for the browser engine's SnackbarInfoBar (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class SnackbarInfoBar extends org.chromium.components.infobars.InfoBar {
    public String mButtonText;

    public SnackbarInfoBar() {
    }

    public SnackbarInfoBar(org.chromium.components.infobars.InfoBarListeners$Dismiss p0, String p1, String p2) {
        mButtonText = p2;
    }

    public boolean checkIsActive(java.util.Collection p0) {
        return false;
    }

    public void createContent(org.chromium.components.infobars.IInfoBarLayout p0) {
    }

    public void dismissJavaOnlyInfoBar() {
    }

    public int getInfoBarIdentifier() {
        return 0;
    }

    public void onButtonClicked(boolean p0) {
    }

    public void onContainerDestroyed() {
    }
}
