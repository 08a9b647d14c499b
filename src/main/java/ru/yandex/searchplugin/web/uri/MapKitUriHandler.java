/*
 * Forwards mapkit sidebar links: handleUri reads the fallback_url query parameter, parses it, and
 * hands it with the caller's bundle to the lazily obtained UriHandlerManager, whose result it
 * returns.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlerResult;

public final class MapKitUriHandler extends ContextfulUriHandler {
    public final Lazy mUriHandlerManagerProvider;

    public MapKitUriHandler(Context context, Lazy uriHandlerManagerProvider) {
        super(context);
        this.mUriHandlerManagerProvider = uriHandlerManagerProvider;
    }

    public String[] getSchemes() {
        return new String[]{"mapkit"};
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        UriHandlerManager uriHandlerManager;
        if ("sidebar".equals(uri.getAuthority())) {
            String queryParameter = uri.getQueryParameter("fallback_url");
            // The manager is fetched only after fallback_url is found; a missing parameter or a
            // null manager yields NOT_HANDLED, as does any authority other than sidebar.
            if (!(queryParameter == null || (uriHandlerManager = (UriHandlerManager) this.mUriHandlerManagerProvider.get()) == null)) {
                return uriHandlerManager.handleUriWithResult(Uri.parse(queryParameter), bundle);
            }
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
