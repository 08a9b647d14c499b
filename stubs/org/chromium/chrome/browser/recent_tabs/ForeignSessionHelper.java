// Stand-in for the browser engine's ForeignSessionHelper (its native library is not available).
package org.chromium.chrome.browser.recent_tabs;

public class ForeignSessionHelper {
    public long mNativeForeignSessionHelper;

    public static class ForeignSession {
        public String tag;

        public String name;

        public int deviceType;

        public java.util.List<ForeignSessionWindow> windows = new java.util.ArrayList<>();
    }

    public interface ForeignSessionCallback {
        /** The other devices' sessions changed. */
        void onUpdated();
    }

    public static class ForeignSessionWindow {
        public java.util.List<ForeignSessionHelper$ForeignSessionTab> tabs = new java.util.ArrayList<>();
    }
}
