/*
 * Activity listener shared by two owners, chosen by classId: 0 means a SsdkSessionUpdater, and any
 * other value means a SsdkSessionIdSuggestDecorator. For the decorator it creates the cookie
 * helper when an activity starts with native code and destroys it on stop. For the updater it only
 * dereferences the user data provider.
 */
package com.yandex.browser.autocomplete;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.ioc.ActivityStartStopWithNative;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

public final class SsdkSessionUpdater$YandexUidWarmupListener implements ActivityStartStopWithNative {
    public final DeferredActivityStart owner;
    public final int classId;

    public final void onActivityStartWithNative() {
        // The owner is cast according to classId, so a mismatched owner and id throws
        // ClassCastException.
        switch (classId) {
            case 0:
                ((SsdkSessionUpdater) owner).mSsdkUserDataProvider.getClass();
                return;
            default:
                SsdkSessionIdSuggestDecorator ssdkSessionIdSuggestDecorator = (SsdkSessionIdSuggestDecorator) owner;
                if (ssdkSessionIdSuggestDecorator.mCookieHelper == null) {
                    ssdkSessionIdSuggestDecorator.mCookieHelper = ssdkSessionIdSuggestDecorator.mCookieHelperFactory.makeCookieHelperSafely();
                    return;
                }
                return;
        }
    }

    public final void onActivityStopWithNative() {
        switch (classId) {
            case 0:
                ((SsdkSessionUpdater) owner).mSsdkUserDataProvider.getClass();
                return;
            default:
                SsdkSessionIdSuggestDecorator ssdkSessionIdSuggestDecorator = (SsdkSessionIdSuggestDecorator) owner;
                CookieHelper cookieHelper = ssdkSessionIdSuggestDecorator.mCookieHelper;
                if (cookieHelper != null) {
                    cookieHelper.destroy();
                    // Clearing the field after destroy lets the next start, decorateUrl or
                    // deferred start build a fresh helper instead of using a destroyed one.
                    ssdkSessionIdSuggestDecorator.mCookieHelper = null;
                    return;
                }
                return;
        }
    }

    public SsdkSessionUpdater$YandexUidWarmupListener(DeferredActivityStart owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
