/*
 * Stores an incognito state helper and a lazily supplied tab page facade, plus two nullable
 * Boolean flags that the constructor leaves null.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.yatagan.Lazy;

public final class NtpFromIncognitoNavigationTrackerImpl {
    public final IncognitoStateHelperImpl incognitoHelper;
    public final Lazy tabPageFacade;

    /**
     * These boxed flags start as null, so any reader must handle null as well as true and false.
     */
    public Boolean wasIncognito;
    public Boolean wasOpenFromNtp;

    public NtpFromIncognitoNavigationTrackerImpl(
            IncognitoStateHelperImpl incognitoHelper,
            Lazy tabPageFacade) {
        this.incognitoHelper = incognitoHelper;
        this.tabPageFacade = tabPageFacade;
    }

}
