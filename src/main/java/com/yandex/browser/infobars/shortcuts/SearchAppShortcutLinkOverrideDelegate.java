/*
 * Rewrites a shortcut's target URI into an application deeplink when an override delegate is
 * provided.
 */
package com.yandex.browser.infobars.shortcuts;

import android.app.Application;
import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.web.uri.ViewportUriHandler;
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler;

public final class SearchAppShortcutLinkOverrideDelegate {
    public final Application application;

    public SearchAppShortcutLinkOverrideDelegate(Application application) {
        this.application = application;
    }

    /**
     * An absent Optional returns the URI unchanged.
     */
    public static Uri overrideUri(Uri uri, Optional<SearchAppShortcutLinkOverrideDelegate> delegate) {
        if (delegate.isPresent()) {
            SearchAppShortcutLinkOverrideDelegate overrideDelegate = (SearchAppShortcutLinkOverrideDelegate) delegate.get();
            String link = uri.toString();
            String searchQuery = UrlUtils.getSearchQuery(link);
            // A search URL is first replaced by the viewport link for its query; any other link
            // goes to getDeeplink as it is, tagged "SHORTCUT_DEEPLINK".
            if (searchQuery != null) {
                link = ViewportUriHandler.getViewportLinkForQuery(searchQuery).toString();
            }
            uri = YandexDeeplinkUriHandler.getDeeplink(overrideDelegate.application, link, "SHORTCUT_DEEPLINK");
        }
        return uri;
    }
}
