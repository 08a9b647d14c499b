// Stand-in for the browser engine's TabHidingType (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabHidingType {
    /** The reason code ChromiumTab.hide passes when the activity hides (AliceFileAttachmentsTabObserver reads 1 so). */
    public static final int ACTIVITY_HIDDEN = 1;
}
