/*
 * Holds the incognito state helper and a tab page provider, along with two Boolean flags,
 * wasIncognito and wasOpenFromNtp. Being Boolean objects, the flags start as null, and nothing in
 * this class sets or reads them.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class NtpFromIncognitoNavigationTrackerImpl {
    public final IncognitoStateHelperImpl incognitoHelper;
    public final Yatagan$PilotServiceComponent$ProviderImpl tabPageFacade;

    public Boolean wasIncognito;
    public Boolean wasOpenFromNtp;

    public NtpFromIncognitoNavigationTrackerImpl(
            IncognitoStateHelperImpl incognitoHelper,
            Yatagan$PilotServiceComponent$ProviderImpl tabPageFacade) {
        this.incognitoHelper = incognitoHelper;
        this.tabPageFacade = tabPageFacade;
    }

}
