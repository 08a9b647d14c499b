// Stand-in for the browser engine's ChromeCustomShareAction (its native library is not available).
package org.chromium.chrome.browser.share;

import android.graphics.drawable.Icon;

public class ChromeCustomShareAction {
    public final Icon icon;
    public final String label;
    public final Runnable runnable;

    public ChromeCustomShareAction(Icon icon, String label, Runnable runnable) {
        this.icon = icon;
        this.label = label;
        this.runnable = runnable;
    }
}
