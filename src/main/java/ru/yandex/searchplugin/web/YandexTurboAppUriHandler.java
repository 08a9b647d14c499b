/*
 * Handles URIs whose scheme is the one listed by getSchemes, passing the whole URI string, with
 * the context kept by the base class, to Device.openLink.
 */
package ru.yandex.searchplugin.web;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class YandexTurboAppUriHandler extends ContextfulUriHandler {
    @Override
    public final String[] getSchemes() {
        return new String[]{"yandex"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        Device.openLink(this.mContext, uri.toString());
        // The result is HANDLED_IN_BROWSER whatever openLink does, and the bundle argument is not
        // read.
        return UriHandlerResult.HANDLED_IN_BROWSER;
    }

    public YandexTurboAppUriHandler(Context context) {
        super(context);
    }
}
