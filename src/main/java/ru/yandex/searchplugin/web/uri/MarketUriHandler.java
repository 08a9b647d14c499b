/*
 * Opens app store pages for "market:" URIs, trying an in-app popup first during navigation and
 * otherwise launching the store by package id. Both entry points report
 * HANDLED_IN_FOREIGN_ACTIVITY whatever happens.
 */
package ru.yandex.searchplugin.web.uri;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class MarketUriHandler extends ContextfulUriHandler {
    public final PlayMarketStarter mPlayMarketStarter;

    public MarketUriHandler(Context context, PlayMarketStarter playMarketStarter) {
        super(context);
        this.mPlayMarketStarter = playMarketStarter;
    }

    public String[] getSchemes() {
        return new String[]{"market"};
    }

    public UriHandlerResult handleNavigation(Activity activity, Uri uri, Bundle bundle) {
        // The popup is tried only for URIs that PlayMarketStarter recognizes as install links.
        if (this.mPlayMarketStarter.isGooglePlayInstallUri(uri) && this.mPlayMarketStarter.tryOpenMarketInPopup(activity, uri)) {
            return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
        }
        handleUri(uri, bundle);
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        String queryParameterSafe = UriUtils.getQueryParameterSafe(uri, "id");
        String queryParameterSafe2 = UriUtils.getQueryParameterSafe(uri, "referrer");
        if (queryParameterSafe != null) {
            Device.launchMarket(this.mContext, queryParameterSafe, null, queryParameterSafe2);
        }
        return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
    }
}
