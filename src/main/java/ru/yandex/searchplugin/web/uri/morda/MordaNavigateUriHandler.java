/*
 * Routes "mordanavigate" URIs. handleUri rejects a URI whose card, page, action and uri_to_handle
 * are all empty. It starts the main browser activity only when uri_to_handle is the sole
 * parameter, passing it as an internal route together with the caller code read from the extras.
 * Every other non-empty combination is reported HANDLED without starting anything.
 */
package ru.yandex.searchplugin.web.uri.morda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class MordaNavigateUriHandler extends ContextfulUriHandler {

    @Override
    public final String[] getSchemes() {
        return new String[]{"mordanavigate"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle intentExtras) {
        // Stays -1 when no extras arrive or the key is missing, and is forwarded unchanged in the
        // launch bundle.
        int from = -1;
        if (intentExtras != null) {
            from = intentExtras.getInt("EXTRA_URI_HANDLER_FROM", -1);
        }
        String action = UriUtils.getQueryParameterSafe(uri, "action");
        String card = UriUtils.getQueryParameterSafe(uri, "card");
        String page = UriUtils.getQueryParameterSafe(uri, "page");
        String uriToHandle = UriUtils.getQueryParameterSafe(uri, "uri_to_handle");
        if (TextUtils.isEmpty(card) && TextUtils.isEmpty(page)
                && TextUtils.isEmpty(uriToHandle) && TextUtils.isEmpty(action)) {
            return UriHandlerResult.NOT_HANDLED;
        }
        // This tests for null, not emptiness, so a card, page or action that arrives as an empty
        // string skips the launch even though the first check let the URI through. For example,
        // card="" with uri_to_handle set returns HANDLED and opens nothing.
        if (card == null && page == null && action == null) {
            TextUtils.isEmpty(uriToHandle);
            Bundle mordaData = new Bundle();
            mordaData.putInt("EXTRA_URI_HANDLER_FROM", from);
            mordaData.putString("EXTRA_URI_HANDLER_INTERNAL_ROUTE", uriToHandle);
            Intent intent = MiscHelpers.createIntent(this.mContext, YandexBrowserMainActivity.class,
                    "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
            intent.putExtra("EXTRA_TARGET_INTENT", (Parcelable) null);
            intent.putExtra("EXTRA_MORDA_DATA_BUNDLE", mordaData);
            Device.safeStartActivity(this.mContext, intent, true);
        }
        return UriHandlerResult.HANDLED;
    }

    public MordaNavigateUriHandler(Context context) {
        super(context);
    }
}
