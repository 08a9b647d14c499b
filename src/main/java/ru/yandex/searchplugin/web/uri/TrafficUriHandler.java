/*
 * Shows traffic links on a map app when they carry coordinates, and otherwise hands them to a
 * WebUriHandler.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class TrafficUriHandler extends ContextfulUriHandler {
    private static final Uri DEFAULT_TRAFFIC_INFO_URL = Uri.parse("traffic://?ll=-%2C-");
    public final WebUriHandler mWebUriHandler;

    public TrafficUriHandler(Context context) {
        super(context);
        // Each instance builds its own fallback web handler from the same context.
        mWebUriHandler = new WebUriHandler(context);
    }

    public String[] getSchemes() {
        return new String[]{"traffic"};
    }

    public UriHandlerResult handleUri(Uri uri, Bundle headers) {
        String coords = UriUtils.getQueryParameterSafe(uri, "ll");
        if (!TextUtils.isEmpty(coords)) {
            // The ll value goes unchanged into a geo uri at zoom 11; for example, ll=55.7,37.6
            // gives geo:55.7,37.6?z=11.
            String uriString = "geo:" + coords + "?z=11";
            Intent showOnMap = new Intent("android.intent.action.VIEW", Uri.parse(uriString));
            // Restricting the intent to one package means only that maps app may take it; if the
            // start reports failure, the code falls through to the web handler.
            showOnMap.setPackage("ru.yandex.yandexmaps");
            if (Device.safeStartActivity(mContext, showOnMap, true)) {
                return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
            }
        }
        // Reached when ll is missing or empty or the map could not be opened; the original traffic
        // uri is passed on unchanged.
        return mWebUriHandler.handleUri(uri, headers);
    }
}
