/*
 * Handles "weathernative" URIs by parsing the "fallback_url" parameter and passing the result,
 * with the same bundle, to the shared WebUriHandler.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

public final class WeatherUriHandler extends ContextfulUriHandler {
    public final WebUriHandler mWebUriHandler;

    @Override
    public final String[] getSchemes() {
        return new String[]{"weathernative"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String queryParameterSafe = UriUtils.getQueryParameterSafe(uri, "fallback_url");
        // Without a fallback the result is NOT_HANDLED. The delegate's result is returned
        // unchanged, so a fallback URI with no "url" parameter also yields NOT_HANDLED, since
        // WebUriHandler reads only that parameter.
        if (queryParameterSafe != null) {
            return this.mWebUriHandler.handleUri(Uri.parse(queryParameterSafe), bundle);
        }
        return UriHandlerResult.NOT_HANDLED;
    }

    public WeatherUriHandler(Context context, WebUriHandler webUriHandler) {
        super(context);
        this.mWebUriHandler = webUriHandler;
    }
}
