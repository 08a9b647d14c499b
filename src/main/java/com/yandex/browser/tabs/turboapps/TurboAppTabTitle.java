/*
 * Supplies the omnibox and tab-strip text for a turbo-app tab. It returns the stored title,
 * description and URL fields, and its fixed answers mark the tab as a turbo app that is not a
 * search, not incognito, not a custom tab and not reloadable. mTabUrl, mSecurityLevel,
 * mBlockedAdCount and mEnterTime are public and mutable, so other code sets them after
 * construction, and getTabHost caches what it derives from mTabUrl.
 */
package com.yandex.browser.tabs.turboapps;

import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;
import com.yandex.browser.tabs.content.TabUrl;

public final class TurboAppTabTitle implements ITitle {
    public int mBlockedAdCount;
    public final String mDescription;
    public long mEnterTime;
    public String mTabHost;
    /**
     * Starts as TabUrl.EMPTY, so the URL getters have an object to read before a real URL is
     * assigned.
     */
    public TabUrl mTabUrl = TabUrl.EMPTY;
    public int mSecurityLevel = 2;
    public final SafeIdnTabUrlFactory mTabUrlFactory;
    public String mTitle;

    public TurboAppTabTitle(String title, String description, SafeIdnTabUrlFactory tabUrlFactory) {
        this.mTitle = title;
        this.mDescription = description;
        this.mTabUrlFactory = tabUrlFactory;
    }

    @Override
    public final int getBlockedAdCount() {
        return this.mBlockedAdCount;
    }

    @Override
    public final String getEditableText() {
        // With the feature on, the omnibox edits the decoded URL; with it off, it edits the title.
        return Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled() ? this.mTabUrl.mPossiblyDecodedIdnUrl : this.mTitle;
    }

    @Override
    public final long getEnterTime() {
        return this.mEnterTime;
    }

    @Override
    public final int getSecurityLevel() {
        return this.mSecurityLevel;
    }

    @Override
    public final String getShareUrl() {
        return this.mTabUrl.mPossiblyDecodedIdnUrl;
    }

    @Override
    public final String getTabHost() {
        // The host is computed once and kept. If mTabUrl is changed later, this keeps returning
        // the old host until mTabHost is set back to null.
        if (this.mTabHost == null) {
            // A data: URI has no host, so the whole URL is shown; any other URL is reduced to its
            // raw host for display.
            this.mTabHost = UrlUtils.isDataUri(Uri.parse(this.mTabUrl.mUrl)) ? this.mTabUrl.mUrl : UrlUtils.getRawHostForUriForUI(this.mTabUrl.mPossiblyDecodedIdnUrl);
        }
        return this.mTabHost;
    }

    @Override
    public final String getText() {
        return this.mDescription;
    }

    @Override
    public final String getTopTabText() {
        return this.mTitle;
    }

    @Override
    public final Uri getUriWithDecodedIdn() {
        return this.mTabUrl.mPossiblyDecodedIdnUri;
    }

    @Override
    public final String getUrl() {
        return this.mTabUrl.mPossiblyDecodedIdnUrl;
    }

    @Override
    public final boolean isCustomTab() {
        return false;
    }

    @Override
    public final boolean isEmptyTab() {
        return false;
    }

    @Override
    public final boolean isIncognito() {
        return false;
    }

    @Override
    public final boolean isReloadable() {
        return false;
    }

    @Override
    public final boolean isSearch() {
        return false;
    }

    @Override
    public final boolean isTurboApp() {
        return true;
    }

    @Override
    public final boolean isYandexSearch() {
        return false;
    }

    @Override
    public final void overrideEditableText(String text) {
    }
}
