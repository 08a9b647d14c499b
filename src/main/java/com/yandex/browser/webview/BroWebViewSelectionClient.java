/*
 * Turns a search from the selection UI into navigation: onSearchPerformed asks the search engine
 * wrapper for a URI for the query and, when one is returned, opens it through the tab URL loader
 * in a child tab.
 */
package com.yandex.browser.webview;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.search.SearchEnginesManagerWrapper;

public final class BroWebViewSelectionClient extends MergedHelpers
{
    @NonNull
    public final UrlLoader tabUrlLoader;
    @NonNull
    public final SearchEnginesManagerWrapper searchEnginesInfo;

    public BroWebViewSelectionClient(@NonNull final SimpleUrlLoader tabUrlLoader,
            @NonNull final SearchEnginesManagerWrapper searchEnginesInfo)
    {
        super(14);
        this.tabUrlLoader = tabUrlLoader;
        this.searchEnginesInfo = searchEnginesInfo;
    }

    @Override
    public final boolean onSearchPerformed(@Nullable final String query)
    {
        final Uri uri = searchEnginesInfo.getSearchUriInternal(query);

        // Returning false tells the caller nothing was opened; nothing is loaded for a null URI.
        if (uri == null)
            return false;

        final LoadUriParams params = new LoadUriParams(uri);
        // The result opens as a child of the current tab rather than replacing its page.
        params.setOpenChildTab(true);

        tabUrlLoader.openUrl(params);

        // True means a URL load was requested, not that loading succeeded.
        return true;
    }
}
