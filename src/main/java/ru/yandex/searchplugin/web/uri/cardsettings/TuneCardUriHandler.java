/*
 * Accepts tunecard URIs only when both card_id and action are present and non-empty, and returns
 * HANDLED for them without changing any card.
 */
package ru.yandex.searchplugin.web.uri.cardsettings;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.android.utils.UriUtils;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

public final class TuneCardUriHandler implements UriHandler {

    public final Lazy mSettingsControllerProvider;

    public TuneCardUriHandler(final Lazy settingsControllerProvider) {
        mSettingsControllerProvider = settingsControllerProvider;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"tunecard"};
    }

    @Override
    public final UriHandlerResult handleUri(final Uri uri, final Bundle extras) {
        final String cardIdParam = UriUtils.getQueryParameterSafe(uri, "card_id");
        final String actionParam = UriUtils.getQueryParameterSafe(uri, "action");
        // extras is never read, so unlike the other card handlers there is no source check; a URI
        // with only card_id, or only action, gets NOT_HANDLED.
        if (TextUtils.isEmpty(cardIdParam) || TextUtils.isEmpty(actionParam)) {
            return UriHandlerResult.NOT_HANDLED;
        }
        // The controller is obtained, but no tuning is applied
        mSettingsControllerProvider.get();
        return UriHandlerResult.HANDLED;
    }

}
