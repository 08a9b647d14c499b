/*
 * Handles four schemes by opening the link held in the "url" query parameter through
 * Device.openLink, passing the caller code along.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class WebUriHandler extends ContextfulUriHandler {
    @Override
    public final String[] getSchemes() {
        return new String[]{"afisha", "currency", "weather", "news"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String url = UriUtils.getQueryParameterSafe(uri, "url");
        boolean opened = false;
        if (url != null) {
            // A null bundle is tolerated and the caller code then becomes -1.
            Device.openLink(this.mContext, url, null, bundle != null ? bundle.getInt("EXTRA_URI_HANDLER_FROM", -1) : -1);
            opened = true;
        }
        // HANDLED_IN_BROWSER is returned only when a "url" parameter was found and opened. A URI
        // without it is NOT_HANDLED.
        if (opened) {
            return UriHandlerResult.HANDLED_IN_BROWSER;
        }
        return UriHandlerResult.NOT_HANDLED;
    }

    public WebUriHandler(Context context) {
        super(context);
    }
}
