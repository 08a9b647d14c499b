// Stand-in for the browser engine's SplitCompatService (its native library is not available).
package org.chromium.chrome.browser.base;

/** Base of the engine's services. */
public abstract class SplitCompatService extends android.app.Service {
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
