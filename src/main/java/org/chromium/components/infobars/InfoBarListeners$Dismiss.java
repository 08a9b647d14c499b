package org.chromium.components.infobars;

/**
 * Listens for the infobar being dismissed.
 */
public interface InfoBarListeners$Dismiss {
    /**
     * Called when an InfoBar is dismissed.
     */
    void onInfoBarDismissed(InfoBar infoBar);
}
