/*
 * Interface through which callers open and close NTPs and tabs, enter or leave incognito and
 * smart-camera flows, read the active NTP state, and add or remove NTP state listeners.
 */
package com.yandex.browser.lib.ntp;

import android.net.Uri;

import com.yandex.browser.ActiveNtpStateImpl;
import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;

public interface TabPageFacade {
    void addNtpStateListener(TabPageFacade$NtpStateListener ntpStateListener);

    void closeNtp(int i);

    void exitIncognitoMode(TabGroupId tabGroupId);

    ActiveNtpStateImpl getActiveNtpState();

    /**
     * This is the abstract member that implementations supply; isNtpOpened below only forwards to
     * it.
     */
    boolean isNtpOpened$1();

    /** The same state under the name that Kotlin callers read as a property. */
    default boolean isNtpOpened() {
        return isNtpOpened$1();
    }

    boolean isNtpWithSuggestOpened();

    void onAliceOpenRequested();

    void openBackgroundTab(LoadUriParams loadUriParams);

    void openChildTab(LoadUriParams loadUriParams);

    void openIncognitoNtp();

    void openIncognitoNtpWithSuggest();

    void openNtp();

    void openNtpWithSuggest();

    void openTab(Uri uri);

    void openTab(LoadUriParamsProvider loadUriParamsProvider, int i);

    /**
     * The four openTab overloads accept a Uri, a LoadUriParams, or either params form together
     * with an extra int.
     */
    void openTab(LoadUriParams loadUriParams);

    void openTab(LoadUriParams loadUriParams, int i);

    void openTabForIntent(Storage storage);

    void removeNtpStateListener(TabPageFacade$NtpStateListener ntpStateListener);

    void returnFromSmartCamera(boolean first, boolean second, TabGroupId tabGroupId);

    void showSmartCamera();
}
