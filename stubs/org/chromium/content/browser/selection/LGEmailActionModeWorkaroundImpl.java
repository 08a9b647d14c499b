// Stand-in for the browser engine's LGEmailActionModeWorkaroundImpl (its native library is not available).
package org.chromium.content.browser.selection;

public class LGEmailActionModeWorkaroundImpl {
    public static Object INSTANCE;

    public static Object INSTANCE$1;
}
