// Stand-in for the browser engine's ForeignSessionHelper.ForeignSessionTab (its native library is not available).
package org.chromium.chrome.browser.recent_tabs;

public class ForeignSessionHelper$ForeignSessionTab {
    public boolean id;

    public String title;

    public org.chromium.url.GURL url;
}
