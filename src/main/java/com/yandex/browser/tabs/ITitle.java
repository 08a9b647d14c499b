/*
 * Read-only view of what a tab shows as its title: text, URLs, security level, blocked ad count
 * and tab-kind flags, plus one setter for the editable text.
 */
package com.yandex.browser.tabs;

import android.net.Uri;

public interface ITitle {
    int getBlockedAdCount();

    /**
     * Only getDescription has a default, an empty string, so implementers may leave it out.
     */
    default String getDescription() {
        return "";
    }

    String getEditableText();

    long getEnterTime();

    int getSecurityLevel();

    String getShareUrl();

    String getTabHost();

    String getText();

    String getTopTabText();

    Uri getUriWithDecodedIdn();

    String getUrl();

    boolean isCustomTab();

    boolean isEmptyTab();

    boolean isIncognito();

    boolean isReloadable();

    boolean isSearch();

    boolean isTurboApp();

    boolean isYandexSearch();

    void overrideEditableText(String str);
}
