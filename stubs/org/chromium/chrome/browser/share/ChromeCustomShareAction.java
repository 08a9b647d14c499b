// Stand-in for the browser engine's ChromeCustomShareAction (its native library is not available).
package org.chromium.chrome.browser.share;

public class ChromeCustomShareAction {
    public ChromeCustomShareAction() {
    }

    public ChromeCustomShareAction(Object p0, Object p1, Object p2) {
    }
}
