// Stand-in for the browser engine's WebContentsImpl (its native library is not available).
package org.chromium.content.browser.webcontents;

public class WebContentsImpl {
    public boolean mInitialized;

    public Object mNativeWebContentsAndroid;

    public Object getOrSetUserData(Object p0, Object p1) {
        return null;
    }

    public org.chromium.base.UserDataHost getUserDataHost() {
        return null;
    }

    public boolean isDestroyed() {
        return false;
    }
}
