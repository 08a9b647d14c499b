/*
 * Keeps the address-bar and tab-title state of one web tab: the wrapped URL, page title, search
 * query, hint and search engine id. updateUrl and updateTitle change that state and return whether
 * anything changed, and the getters work out what to show from it. When a query is known and the
 * Yandex engine is selected, the query replaces the URL in the shown and editable text. updateUrl
 * clears the cached host and the editable-text override, so getters called after it see values for
 * the new URL.
 */
package com.yandex.browser.tabs.content;

import android.net.Uri;
import android.text.TextUtils;


import com.yandex.browser.search.SearchQueryLimits;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.BaseChromiumTabController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.WebTabController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeResolver;
import com.yandex.browser.utils.Uris;

import flex.utils.android.DimensionKt;

import java.util.regex.Pattern;

import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.yandex.WebVerticalsUtils;

public final class WebTabTitle implements ITitle {
    public String mEditableTextOverride;
    public long mEnterTime;
    public String mHint;
    public boolean mIncognito;
    public boolean mIsCustomTab;
    public boolean mIsErrorPage;
    public String mQuery;
    public final SearchEnginesManager mSearchEnginesManager;
    public SearchTabArgs mDelegate;
    /**
     * Set when leaving a zero-SERP page with a Yandex query; while set, updateUrl ignores later
     * zero-SERP URLs.
     */
    public String mReloadOverrideUrl;
    /**
     * Cached host for getTabHost, cleared by updateUrl.
     */
    public String mTabHost;
    public int mBlockedAdCount = 0;
    public boolean mUseRestoredTitle;
    public String mTitle = "";
    public TabUrl mTabUrl = TabUrl.EMPTY;
    public String mTopTabText = "";
    public int mSecurityLevel = 2;
    /**
     * -1 means no search engine; isSearch needs a positive id and isYandexSearch needs 15.
     */
    public int mSearchEngineId = -1;
    public final SafeIdnTabUrlFactory mTabUrlFactory;

    public WebTabTitle(SearchEnginesManager searchEnginesManager, SafeIdnTabUrlFactory tabUrlFactory) {
        this.mSearchEnginesManager = searchEnginesManager;
        this.mTabUrlFactory = tabUrlFactory;
    }

    /**
     * Returns null when the URI is null or has no query, so callers treat null as not a search.
     */
    public static String extractQueryFromUrl(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Maps URLs keep their query elsewhere: display-text first, then text, then a path
        // segment.
        if (UrlUtils.isYandexMaps(uri)) {
            String query = uri.getQueryParameter("display-text");
            if (!TextUtils.isEmpty(query)) {
                return query;
            }
            String query1 = uri.getQueryParameter("text");
            if (!TextUtils.isEmpty(query1)) {
                return query1;
            }
            // Maps may carry the query as a path segment: /search/<query>/
            String path = uri.getPath();
            int searchIndex = path.indexOf("/search/");
            if (searchIndex != -1) {
                // Skips the 8 characters of "/search/"; for "/search/cafe/" the index goes from 0
                // to 8, end is 12 and "cafe" is returned, while "/search/cafe" has no closing
                // slash and gives null.
                searchIndex += 8;
                int end = path.indexOf('/', searchIndex);
                if (end != -1) {
                    String searchKey = path.substring(searchIndex, end);
                    if (!TextUtils.isEmpty(searchKey)) {
                        return searchKey;
                    }
                }
            }
            return null;
        }
        String query = Uris.getQueryParameter(uri, "full_text");
        // full_text is preferred only when the allowed query length exceeds 400; otherwise the
        // shorter text parameter is used.
        if (query != null && SearchQueryLimits.getMaxQueryLength() > 400) {
            return query;
        }
        return Uris.getQueryParameter(uri, "text");
    }

    @Override
    public final int getBlockedAdCount() {
        return mBlockedAdCount;
    }

    @Override
    public final String getEditableText() {
        // A shown hint leaves the editable field empty; the override comes next, then query or
        // URL.
        if (isHint()) {
            return "";
        }
        if (mEditableTextOverride != null) {
            return mEditableTextOverride;
        }
        String text = mTabUrl.mPossiblyDecodedIdnUrl;
        if (mQuery != null && mSearchEnginesManager.isYandexSelected()) {
            return mQuery;
        }
        return text;
    }

    @Override
    public final long getEnterTime() {
        return mEnterTime;
    }

    @Override
    public final int getSecurityLevel() {
        return mSecurityLevel;
    }

    @Override
    public final String getShareUrl() {
        // Non-Yandex searches share whatever the user could edit, which may be the query rather
        // than the URL.
        if (!isYandexSearch()) {
            return getEditableText();
        }
        if (mDelegate != null) {
            String url = mTabUrl.mPossiblyDecodedIdnUrl;
            BaseChromiumTabController controller = (WebTabController) mDelegate.mQuery;
            // Sections tabs share the full URL when the feature is on; other tabs let
            // WebVerticalsUtils build the link from URL, query and page contents.
            if (Features.SHARE_FULL_SECTIONS_URL.isEnabled()
                    && TabTypeResolver.resolveTabType(controller) == TabTypeController$TabType.SECTIONS) {
                return url;
            }
            return WebVerticalsUtils.getShareUrl(url, mQuery, controller.mChromiumTab.getWebContents());
        }
        return mTabUrl.mPossiblyDecodedIdnUrl;
    }

    @Override
    public final String getTabHost() {
        if (mTabHost == null) {
            // data: URIs have no host, so the whole URL stands in for it.
            boolean dataUri = UrlUtils.isDataUri(Uri.parse(mTabUrl.mUrl));
            TabUrl tabUrl = mTabUrl;
            if (dataUri) {
                mTabHost = tabUrl.mUrl;
            } else {
                mTabHost = UrlUtils.getRawHostForUriForUI(tabUrl.mPossiblyDecodedIdnUrl);
            }
        }
        return mTabHost;
    }

    @Override
    public final String getText() {
        if (mHint != null && isHint()) {
            return mHint;
        }
        // A titled page with an empty URL shows no text.
        if (mTabUrl.mUrl.isEmpty() && !TextUtils.isEmpty(mTitle)) {
            return "";
        }
        // URLs without a host are shown raw rather than replaced by a title.
        if (!mTabUrl.mContainsHost) {
            return mTabUrl.mUrl;
        }
        if (mIsErrorPage && !TextUtils.isEmpty(mTabUrl.mUrl) && UrlUtils.isFileUrl(Uri.parse(mTabUrl.mUrl))) {
            return mTabUrl.mUrl;
        }
        // The title is used unless it is null or just repeats the raw URL.
        String text = (this.mTitle == null || this.mTitle.equals(mTabUrl.mUrl)) ? mTabUrl.mPossiblyDecodedIdnUrl : this.mTitle;
        if (mQuery != null && mSearchEnginesManager.isYandexSelected()) {
            return mQuery;
        }
        return text;
    }

    @Override
    public final String getTopTabText() {
        if (!TextUtils.isEmpty(mTopTabText)) {
            return mTopTabText;
        }
        return getText();
    }

    @Override
    public final Uri getUriWithDecodedIdn() {
        return mTabUrl.mPossiblyDecodedIdnUri;
    }

    @Override
    public final String getUrl() {
        return mTabUrl.mPossiblyDecodedIdnUrl;
    }

    @Override
    public final boolean isCustomTab() {
        return mIsCustomTab;
    }

    @Override
    public final boolean isEmptyTab() {
        return false;
    }

    public final boolean isHint() {
        // A hint counts only while no query is set; a query always hides it.
        return !TextUtils.isEmpty(mHint) && mQuery == null;
    }

    @Override
    public final boolean isIncognito() {
        return mIncognito;
    }

    @Override
    public final boolean isReloadable() {
        return true;
    }

    @Override
    public final boolean isSearch() {
        return mSearchEngineId > 0;
    }

    @Override
    public final boolean isTurboApp() {
        return false;
    }

    @Override
    public final boolean isYandexSearch() {
        return mSearchEngineId == 15;
    }

    @Override
    public final void overrideEditableText(String editableText) {
        mEditableTextOverride = editableText;
    }

    /**
     * Returns true only when the stored title and top-tab text were replaced.
     */
    public final boolean updateTitle(String title) {
        if (TextUtils.equals(title, mTitle)) {
            return false;
        }
        if (mUseRestoredTitle && !TextUtils.isEmpty(mTitle)) {
            String url = mTabUrl.mPossiblyDecodedIdnUrl;
            Pattern pattern = UrlUtils.IPV4_IPV6_PATTERN;
            if (url.equals(title) || UrlUtils.removeTrailingSlash(UrlUtils.removeFromBeginningOfString(UrlUtils.removeFromBeginningOfString(url, "http://"), "https://")).equals(title)) {
                return false;
            }
        }
        mTitle = title;
        mTopTabText = title;
        return true;
    }

    public final boolean updateUrl(String url) {
        // Nothing changes for the same URL, or for a zero-SERP URL while a Yandex query and a
        // reload override are held.
        if (mTabUrl.mUrl.equals(url) || mQuery != null && mSearchEngineId == 15
                && !TextUtils.isEmpty(url)
                && SearchEnginesManager.isYandexZeroSerpUri(Uri.parse(url))
                && mReloadOverrideUrl != null) {
            return false;
        }
        Uri previousUri = mTabUrl.mPossiblyDecodedIdnUri;
        // An empty URL becomes about:blank unless a hint is being shown.
        if (DimensionKt.isEmpty(url) && !isHint()) {
            url = "about:blank";
        }
        mTabUrl = mTabUrlFactory.create(url);
        mTabHost = null;
        mEditableTextOverride = null;
        // Search state is recomputed only when there is no delegate or the page is not a web
        // vertical.
        if (mDelegate == null
                || !WebVerticalsUtils.isWebVertical(((WebTabController) mDelegate.mQuery).mChromiumTab.getWebContents())) {
            Config.isBrowser();
            Config.isStartApp();
            Feature feature = Features.TWEAK_SEARCHAPP_CONTROLS;
            // The query and engine id are updated only while this feature has a non-empty
            // custom_header parameter.
            if (feature.isEnabled() && !TextUtils.isEmpty(feature.getStringParam("custom_header"))) {
                // An empty URL clears all search state and returns early, skipping the
                // reload-override step.
                if (TextUtils.isEmpty(mTabUrl.mUrl)) {
                    mQuery = null;
                    mSearchEngineId = -1;
                    mReloadOverrideUrl = null;
                    return true;
                }
                if (mSearchEnginesManager.isYandexSearchUrl(mTabUrl.mUrl)) {
                    String query = extractQueryFromUrl(mTabUrl.mPossiblyDecodedIdnUri);
                    int engineId = query != null ? 15 : -1;
                    String previousQuery = mSearchEnginesManager.isYandexSearchUrl(previousUri)
                            ? extractQueryFromUrl(previousUri) : null;
                    // The query is replaced only when it differs from the previous URL's query, so
                    // paging within one search keeps the engine id and override.
                    if (!TextUtils.equals(query, previousQuery)) {
                        mQuery = query;
                        mSearchEngineId = engineId;
                        mReloadOverrideUrl = null;
                    }
                } else {
                    // Non-Yandex URLs drop the query and take their engine id from the manager.
                    int engineId = mSearchEnginesManager.getSearchEngineIdByUrl(mTabUrl.mUrl);
                    mQuery = null;
                    mSearchEngineId = engineId;
                    mReloadOverrideUrl = null;
                }
            }
            // Leaving a zero-SERP page while a Yandex query is held records the new URL as the
            // reload override that the first check relies on.
            if (mQuery != null && mSearchEngineId == 15 && !TextUtils.isEmpty(url)
                    && previousUri != null
                    && SearchEnginesManager.isYandexZeroSerpUri(previousUri)) {
                mReloadOverrideUrl = url;
            }
        }
        return true;
    }
}
