/*
 * User data holding the helper; its class is the key set and removed on the WebContents.
 */
package com.yandex.browser.taptosearch;

import org.chromium.base.UserData;

public final class TapToSearchTabHelper$onComponentCreate$1$1 implements UserData {
    public final TapToSearchTabHelper helper;
    public TapToSearchTabHelper$onComponentCreate$1$1(TapToSearchTabHelper helper) {
        this.helper = helper;
    }
}
