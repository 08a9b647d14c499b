// Stand-in for the browser engine's WebContentsImpl (its native library is not available).
package org.chromium.content.browser.webcontents;

public class WebContentsImpl implements org.chromium.content_public.browser.WebContents {

    // --- kept ---
    public final org.chromium.base.UserDataHost mUserDataHost = new org.chromium.base.UserDataHost();

    public <T> T getOrSetUserData(Class<T> key, Object factory) {
        T data = mUserDataHost.getUserData(key);
        if (data == null && factory instanceof org.chromium.content_public.browser.WebContents$UserDataFactory) {
            data = key.cast(((org.chromium.content_public.browser.WebContents$UserDataFactory) factory).create(this));
            if (data != null) mUserDataHost.setUserData(key, data);
        }
        return data;
    }

    public org.chromium.base.UserDataHost getUserDataHost() {
        return mUserDataHost;
    }
    // --- end kept ---
    public boolean mInitialized;

    public final org.chromium.content.browser.RenderCoordinatesImpl mRenderCoordinates = new org.chromium.content.browser.RenderCoordinatesImpl();

    public long mNativeWebContentsAndroid;

    /** Hands the engine's events on to the observers of these contents (null once destroyed). */
    public WebContentsObserverProxy mObserverProxy = new WebContentsObserverProxy();

    public org.chromium.content.browser.RenderCoordinatesImpl getRenderCoordinates() {
        return mRenderCoordinates;
    }

    public boolean isDestroyed() {
        return false;
    }
}
