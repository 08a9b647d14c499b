/*
 * Passes every "welcometab" URI, as its full string, to Device.openLink. It ignores the bundle and
 * always reports HANDLED_IN_BROWSER.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class WelcomeTabIntentHandler extends ContextfulUriHandler {
    @Override
    public final String[] getSchemes() {
        return new String[]{"welcometab"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        // The URI is forwarded without any check, so even a URI with no query parameters is
        // reported as handled.
        Device.openLink(this.mContext, uri.toString());
        return UriHandlerResult.HANDLED_IN_BROWSER;
    }

    public WelcomeTabIntentHandler(Context context) {
        super(context);
    }
}
