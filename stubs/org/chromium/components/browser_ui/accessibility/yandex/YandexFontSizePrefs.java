// Stand-in for the browser engine's YandexFontSizePrefs (its native library is not available).
package org.chromium.components.browser_ui.accessibility.yandex;

public class YandexFontSizePrefs implements org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefsMembers {
    public YandexFontSizePrefs() {
    }

    public YandexFontSizePrefs(org.chromium.chrome.browser.profiles.Profile p0, com.yandex.browser.preconnect.PreconnectUrlsAccessor p1) {
    }

    public Object mBrowserContextHandle;

    public long mYandexFontSizePrefsAndroidPtr;

    public final org.chromium.base.ObserverList<Object> mObserverList = new org.chromium.base.ObserverList<>();

    public boolean getForceEnableZoom() {
        return false;
    }

    public static float getUserFontScaleFactor() {
        return 0f;
    }

    public void setForceEnableZoom(boolean p0, boolean p1) {
    }
}
