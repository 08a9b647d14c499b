// Stand-in for the browser engine's WebContentsAccessibilityImpl (its native library is not available).
package org.chromium.content.browser.accessibility;

public class WebContentsAccessibilityImpl {
    public boolean mIsImageDescriptionsCandidate;

    public boolean mShouldFocusOnPageLoad;

    public Object mNativeObj;

    public static Object sIsCacheDisabled;

    public boolean isNativeInitialized() {
        return false;
    }
}
