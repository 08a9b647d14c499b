/*
 * Ends the controller's library tab session whenever the link library activates, then finishes it
 * in one of two ways.
 */
package com.yandex.browser.linklibrary;

import com.yandex.browser.lib.tab.LinkLibrary;

public final class LinkLibraryTabsController$LinkLibraryStateListener
        implements LinkLibrary.StateListener {
    public final LinkLibraryTabsController controller;

    public LinkLibraryTabsController$LinkLibraryStateListener(
            LinkLibraryTabsController controller) {
        this.controller = controller;
    }

    public final void onLinkLibraryActivate() {
        LinkLibraryTabsController controller = this.controller;
        LinkLibraryTabsController.stopSession(controller);

        // A pending resume goes back one step and clears the flag; otherwise the stored stop
        // callback runs, if one is set.
        if (controller.resumeToLibrary) {
            controller.mTabManager.tryGoBack();
            controller.resumeToLibrary = false;
            return;
        }

        ModernLinkLibrary$SessionStopCallback sessionStopCallback = controller.mSessionStopCallback;
        if (sessionStopCallback != null) {
            sessionStopCallback.run();
        }
    }
}
