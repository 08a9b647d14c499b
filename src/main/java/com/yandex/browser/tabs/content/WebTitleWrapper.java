/*
 * Presents a WebTabTitle through the ITitle interface by forwarding each call to it, apart from
 * three flags that are fixed constants with the same values WebTabTitle returns. It adds one extra
 * operation, overrideHostAndEditableText, which writes straight into the wrapped title's host and
 * editable-text fields.
 */
package com.yandex.browser.tabs.content;

import android.net.Uri;
import android.text.TextUtils;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.tabs.ITitle;

import java.net.IDN;

public final class WebTitleWrapper implements ITitle {
    /**
     * Must be set before any method is called, since every forwarding method reads it without a
     * null check.
     */
    public WebTabTitle mWebTabTitle;

    @Override
    public final int getBlockedAdCount() {
        return mWebTabTitle.getBlockedAdCount();
    }

    @Override
    public final String getEditableText() {
        return mWebTabTitle.getEditableText();
    }

    @Override
    public final long getEnterTime() {
        return mWebTabTitle.getEnterTime();
    }

    @Override
    public final int getSecurityLevel() {
        return mWebTabTitle.getSecurityLevel();
    }

    @Override
    public final String getShareUrl() {
        return mWebTabTitle.getShareUrl();
    }

    @Override
    public final String getTabHost() {
        return mWebTabTitle.getTabHost();
    }

    @Override
    public final String getText() {
        return mWebTabTitle.getText();
    }

    @Override
    public final String getTopTabText() {
        return mWebTabTitle.getTopTabText();
    }

    @Override
    public final Uri getUriWithDecodedIdn() {
        return mWebTabTitle.getUriWithDecodedIdn();
    }

    @Override
    public final String getUrl() {
        return mWebTabTitle.getUrl();
    }

    @Override
    public final boolean isCustomTab() {
        return mWebTabTitle.isCustomTab();
    }

    @Override
    public final boolean isEmptyTab() {
        return false;
    }

    @Override
    public final boolean isIncognito() {
        return mWebTabTitle.isIncognito();
    }

    @Override
    public final boolean isReloadable() {
        return true;
    }

    @Override
    public final boolean isSearch() {
        return mWebTabTitle.isSearch();
    }

    @Override
    public final boolean isTurboApp() {
        return false;
    }

    @Override
    public final boolean isYandexSearch() {
        return mWebTabTitle.isYandexSearch();
    }

    @Override
    public final void overrideEditableText(String editableText) {
        mWebTabTitle.overrideEditableText(editableText);
    }

    /**
     * Applies only when decodedIdnUrl matches the title's current decoded URL and idnHost is
     * non-empty, so an override for a URL the tab has already left is dropped; returns whether it
     * was applied.
     */
    public final boolean overrideHostAndEditableText(String decodedIdnUrl, String idnHost, String editableUrl) {
        WebTabTitle webTabTitle = mWebTabTitle;
        if (TextUtils.equals(decodedIdnUrl, webTabTitle.mTabUrl.mPossiblyDecodedIdnUrl) && !TextUtils.isEmpty(idnHost)) {
            // Both values stay until the next updateUrl on the wrapped title, which clears the
            // host cache and the editable override.
            webTabTitle.mTabHost = idnHost != null ? IDN.toUnicode(idnHost, 2) : null;
            webTabTitle.mEditableTextOverride = !TextUtils.isEmpty(editableUrl) ? PropertyKt.decodeIDN(editableUrl) : null;
            return true;
        }
        return false;
    }
}
