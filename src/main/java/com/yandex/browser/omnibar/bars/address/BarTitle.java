/*
 * Holds an immutable snapshot of what the address bar shows for a tab: URL, display host, text,
 * page title and mode flags. from builds one from an ITitle. It takes the page title and hint flag
 * from the two web title types and derives a host wrapped for left-to-right display. equals and
 * hashCode both use the same ten fields, and getHost and getUrl blank out their values in some
 * modes. EMPTY is returned for a null ITitle.
 */
package com.yandex.browser.omnibar.bars.address;

import android.net.Uri;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.omnibar.bars.address.tray.icons.HashCodeBuilder;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.tabs.content.WebTitleWrapper;

public final class BarTitle {
    /**
     * All strings are empty rather than null, since equals calls equals on each string field.
     */
    public static final BarTitle EMPTY = new BarTitle("", "", "", "", false, false, false, false, false, false);
    public final String url;
    public final String host;
    public final String text;
    public final String title;
    public final boolean isTurboApp;
    public final boolean isIncognito;
    public final boolean isCustomTab;
    public final boolean isYandexSearch;
    public final boolean isHint;
    public final boolean isSection;
    /**
     * Cached hash: 0 means not yet computed, so it is filled in on the first hashCode call.
     */
    public int mHashCode;

    public BarTitle(String url, String host, String text, String title, boolean isTurboApp, boolean isIncognito, boolean isCustomTab, boolean isYandexSearch, boolean isHint, boolean isSection) {
        this.url = url;
        this.host = host;
        this.text = text;
        this.title = title;
        this.isIncognito = isIncognito;
        this.isTurboApp = isTurboApp;
        this.isCustomTab = isCustomTab;
        this.isYandexSearch = isYandexSearch;
        this.isHint = isHint;
        this.isSection = isSection;
    }

    public static BarTitle from(ITitle title) {
        if (title == null) {
            return EMPTY;
        }
        // hostToShow stays empty unless both the URL and the wrapped host are non-empty.
        String hostToShow = "";
        boolean isHint;
        String trimmedTitle = "";

        // Only the two web title types carry a page title and hint flag; any other ITitle gets an
        // empty title and isHint false.
        if (title instanceof WebTabTitle) {
            WebTabTitle webTabTitle = (WebTabTitle) title;
            isHint = webTabTitle.isHint();
            trimmedTitle = webTabTitle.mTitle;
        }
        else if (title instanceof WebTitleWrapper) {
            WebTitleWrapper webTitleWrapper = (WebTitleWrapper) title;
            WebTabTitle webTabTitle2 = webTitleWrapper.mWebTabTitle;
            isHint = webTabTitle2.isHint();
            trimmedTitle = webTabTitle2.mTitle;
        }
        else {
            isHint = false;
        }

        String url = title.getUrl();
        String tabHost = title.getTabHost();
        // For data: URIs the whole URL is used as the host.
        if (UrlUtils.isDataUri(Uri.parse(url))) {
            tabHost = url;
        }
        // Wraps the host so it renders left to right even inside right-to-left text; the
        // comparison below uses this wrapped form, not the raw host.
        String lrTabHost = tabHost != null ? BidiFormatter.getInstance().unicodeWrap(tabHost, TextDirectionHeuristics.LTR, true) : null;
        String tabText = title.getText();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(lrTabHost)) {
            // When the tab text equals the host ignoring case, a leading www is trimmed for
            // display, and a null result from trimming becomes an empty string.
            if (lrTabHost.equalsIgnoreCase(tabText)) {
                String trimmedHost = UrlUtils.trimWwwFromHostForUi(lrTabHost);
                hostToShow =  trimmedHost != null ? trimmedHost : "";
            }
            else hostToShow = lrTabHost;
        }

        // isSection is always false for titles built here, and a null page title becomes empty.
        return new BarTitle(url, hostToShow, tabText, trimmedTitle != null ? trimmedTitle : "",
                title.isTurboApp(), title.isIncognito(), title.isCustomTab(), title.isYandexSearch(),
                isHint, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BarTitle) {
            BarTitle barTitle = (BarTitle) o;
            return this.url.equals(barTitle.url)
                    && this.host.equals(barTitle.host)
                    && this.text.equals(barTitle.text)
                    && this.title.equals(barTitle.title)
                    && this.isIncognito == barTitle.isIncognito
                    && this.isTurboApp == barTitle.isTurboApp
                    && this.isHint == barTitle.isHint
                    && this.isYandexSearch == barTitle.isYandexSearch
                    && this.isCustomTab == barTitle.isCustomTab
                    && this.isSection == barTitle.isSection;
        }
        return false;
    }

    public final String getHost() {
        // When isYandexSearch is set outside custom tabs and sections, or isHint is set, no host
        // is shown; getUrl applies the same rule to the URL.
        if ((this.isYandexSearch && !this.isCustomTab && !this.isSection) || this.isHint) {
            return "";
        }
        return this.host;
    }

    public final String getUrl() {
        if ((this.isYandexSearch && !this.isCustomTab && !this.isSection) || this.isHint) {
            return "";
        }
        return this.url;
    }

    @Override
    public final int hashCode() {
        // A hash that totals 0 cannot be told apart from not cached, so it is recomputed on each
        // call; the fields appended match those equals compares, so equal titles hash alike.
        if (this.mHashCode == 0) {
            HashCodeBuilder k = new HashCodeBuilder();
            k.append(this.url);
            k.append(this.host);
            k.append(this.text);
            k.append(this.title);
            k.append(this.isIncognito);
            k.append(this.isTurboApp);
            k.append(this.isCustomTab);
            k.append(this.isYandexSearch);
            k.append(this.isHint);
            k.append(this.isSection);
            this.mHashCode = k.total;
        }
        return this.mHashCode;
    }
}
