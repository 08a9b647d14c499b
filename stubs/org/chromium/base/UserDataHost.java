// Stand-in for the browser engine's UserDataHost (its native library is not available).
package org.chromium.base;

public class UserDataHost {
    public Object mUserDataMap;

    public com.yandex.experiments.filter.FilterParameter getParameter(String p0) {
        return null;
    }

    public org.chromium.base.UserData getUserData(Object p0) {
        return null;
    }

    public com.yandex.browser.fullscreen.FullscreenTabState setUserData(Object p0, Object p1) {
        return null;
    }
}
