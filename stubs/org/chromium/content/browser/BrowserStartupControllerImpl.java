// Stand-in for the browser engine's BrowserStartupControllerImpl (its native library is not available).
package org.chromium.content.browser;

import java.util.ArrayList;
import java.util.List;

import org.chromium.base.library_loader.ProcessInitException;
import org.chromium.content_public.browser.BrowserStartupController$StartupCallback;

/**
 * Reports the full browser as never started, and both start calls throw ProcessInitException
 * instead of launching the engine's processes.
 */
public class BrowserStartupControllerImpl {
    private static BrowserStartupControllerImpl sInstance;

    // The engine never starts here, so observers wait and are never told.
    private final List<BrowserStartupController$StartupCallback> mObservers = new ArrayList<>();

    public static org.chromium.content.browser.BrowserStartupControllerImpl getInstance() {
        if (sInstance == null) {
            sInstance = new BrowserStartupControllerImpl();
        }
        return sInstance;
    }

    public boolean isFullBrowserStarted() {
        return false;
    }

    public void addStartupCompletedObserver(BrowserStartupController$StartupCallback callback) {
        mObservers.add(callback);
    }

    public void startBrowserProcessesAsync(BrowserStartupController$StartupCallback callback)
            throws ProcessInitException {
        throw new ProcessInitException("The browser engine's native library is not available");
    }

    public Object startBrowserProcessesSync() throws ProcessInitException {
        throw new ProcessInitException("The browser engine's native library is not available");
    }
}
