// Stand-in for the browser engine's BrowserStartupControllerImpl (its native library is not available).
package org.chromium.content.browser;

public class BrowserStartupControllerImpl {
    public static org.chromium.content.browser.BrowserStartupControllerImpl getInstance() {
        return null;
    }

    public boolean isFullBrowserStarted() {
        return false;
    }

    public Object startBrowserProcessesSync() {
        return null;
    }
}
