// Stand-in for the browser engine's ForeignSessionHelper (its native library is not available).
package org.chromium.chrome.browser.recent_tabs;

public class ForeignSessionHelper {
    public Object mNativeForeignSessionHelper;

    public static class ForeignSession {
    }

    public interface ForeignSessionCallback {
        /** The other devices' sessions changed. */
        void onUpdated();
    }

    public static class ForeignSessionWindow {
    }
}
