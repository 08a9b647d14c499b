/*
 * Stands in for a real tab title during cold start, built from stored preferences. It answers
 * ITitle with fixed values for anything not stored: security level 2, enter time 0, never
 * incognito and no blocked ads.
 */
package com.yandex.browser.coldstart;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.content.TabUrl;

import yads.ExceptionReporter;

public final class FakeTitle implements ITitle, Cloneable {
    public String mText = "";
    public String mEditableText = "";
    public TabUrl mUrl = TabUrl.EMPTY;
    public boolean mIsYandexSearch;

    public boolean mIsReloadable;
    public boolean mShowSearchButton;
    public boolean mIsCustomTab;
    public boolean mIsTurboApp;

    /**
     * Null becomes an empty string, so getText and isEmptyTab never see null.
     */
    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        mText = text;
    }

    public void setEditableText(String editableText) {
        if (editableText == null) {
            editableText = "";
        }
        mEditableText = editableText;
    }

    @Override
    public boolean isCustomTab() {
        return mIsCustomTab;
    }

    @Override
    public Uri getUriWithDecodedIdn() {
        return mUrl.mPossiblyDecodedIdnUri;
    }

    @Override
    public int getSecurityLevel() {
        return 2;
    }

    @Override
    public long getEnterTime() {
        return 0L;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    public String getTopTabText() {
        return mText;
    }

    @Override
    public boolean isReloadable() {
        return mIsReloadable;
    }

    @Override
    public boolean isSearch() {
        return mIsYandexSearch;
    }

    @Override
    public boolean isTurboApp() {
        return mIsTurboApp;
    }

    @Override
    public String getUrl() {
        return mUrl.mPossiblyDecodedIdnUrl;
    }

    /**
     * A Yandex search page shares its URL; any other page shares its editable text.
     */
    @Override
    public String getShareUrl() {
        return mIsYandexSearch ? (String) getUrl() : getEditableText();
    }

    @Override
    public boolean isYandexSearch() {
        return mIsYandexSearch;
    }

    @Override
    public void overrideEditableText(String text) {
        setEditableText(text);
    }

    @Override
    public String getEditableText() {
        return mEditableText;
    }

    /**
     * A data URI is returned whole, because it has no host; any other URL is reduced to its raw
     * host for display.
     */
    @Override
    public String getTabHost() {
        return UrlUtils.isDataUri(Uri.parse(mUrl.mUrl)) ? mUrl.mUrl : UrlUtils
                .getRawHostForUriForUI(getUrl());
    }

    /**
     * Empty only when both the text and the URL are empty; for example, text "" with URL "" counts
     * as empty.
     */
    @Override
    public boolean isEmptyTab() {
        return TextUtils.isEmpty(mText) && (getUrl().isEmpty());
    }

    @Override
    public int getBlockedAdCount() {
        return 0;
    }

    /**
     * Object.clone gives a shallow copy, so the copy shares the same TabUrl instance. Because the
     * class implements Cloneable, the catch branch that reports and returns null is not expected
     * to run.
     */
    @Override
    public FakeTitle clone() {
        try {
            return (FakeTitle) super.clone();
        } catch (CloneNotSupportedException e) {
            ExceptionReporter.report(e);
            return null;
        }
    }
}
