/*
 * A cookie change dispatcher that passes both string arrays unchanged to CookieChangeDispatcher.
 * It adds the activity create-with-native and destroy lifecycle interfaces but has no behavior of
 * its own.
 */
package com.yandex.browser.net;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityDestroy;

public final class RegionIdentityCookiesChangeDispatcher extends CookieChangeDispatcher implements ActivityCreateWithNative, ActivityDestroy {
    public RegionIdentityCookiesChangeDispatcher(String[] strArr, String[] strArr2) {
        super(strArr, strArr2);
    }
}
