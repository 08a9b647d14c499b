// Stand-in for the browser engine's ForeignSessionHelper.ForeignSessionTab, a tab of another synced device (its native library is not available).
package org.chromium.chrome.browser.recent_tabs;

public class ForeignSessionHelper$ForeignSessionTab {
    public int id;

    public String title;

    public org.chromium.url.GURL url;

    /** When the tab was last active. */
    public long timestamp;
}
