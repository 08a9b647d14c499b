/*
 * Handles hidecard URIs from sources 2 and 21 by passing topic card ids, card ids, an expiry and
 * undo snackbar text to SettingsController.hideCards. The controller comes from the lazy provider
 * and is obtained only when at least one id list is non-empty. The expiry is parsed as in
 * FlipCardUriHandler, falling back to two weeks from now.
 */
package ru.yandex.searchplugin.web.uri.cardsettings;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.android.utils.UriUtils;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.ArrayList;

import okhttp3.Cookie$Companion;

import ru.yandex.searchplugin.datasync.SettingsController;

public final class HideCardUriHandler implements UriHandler {

    public final Lazy mSettingsControllerProvider;

    public HideCardUriHandler(final Lazy settingsControllerProvider) {
        mSettingsControllerProvider = settingsControllerProvider;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"hidecard"};
    }

    @Override
    public final UriHandlerResult handleUri(final Uri uri, final Bundle extras) {
        final int from = extras.getInt("EXTRA_URI_HANDLER_FROM");
        // A missing EXTRA_URI_HANDLER_FROM reads as 0 and gives NOT_HANDLED.
        if (from == 2 || from == 21) {
            final ArrayList<String> topicCardIds = Cookie$Companion.wrapParams(uri, "topic_card_ids");
            final String undoSnackbarText = UriUtils.getQueryParameterSafe(uri, "undo_snackbar_text");
            final ArrayList<String> cardIds = Cookie$Companion.wrapParams(uri, "card_ids");
            final String expireTimestamp = UriUtils.getQueryParameterSafe(uri, "expire_timestamp");
            long expirationDateMs;
            if (TextUtils.isEmpty(expireTimestamp)) {
                // Without a valid timestamp the cards expire in two weeks
                expirationDateMs = System.currentTimeMillis() + 1209600000L;
            } else {
                try {
                    // The parsed value is taken as an absolute millisecond time; unparsable text
                    // such as "12x" takes the fallback instead.
                    expirationDateMs = Long.parseLong(expireTimestamp);
                } catch (final NumberFormatException e) {
                    // Without a valid timestamp the cards expire in two weeks
                    expirationDateMs = System.currentTimeMillis() + 1209600000L;
                }
            }
            // Either list alone is enough: topic_card_ids with no card_ids still calls hideCards,
            // and cardIds is passed exactly as wrapParams returned it.
            if (!Safe.isEmpty(topicCardIds) || !Safe.isEmpty(cardIds)) {
                final SettingsController settingsController = (SettingsController) mSettingsControllerProvider.get();
                // undoSnackbarText is forwarded unchecked, together with the constant true and a
                // new callback instance.
                settingsController.hideCards(topicCardIds, cardIds, expirationDateMs, undoSnackbarText,
                        true, new WebViewCompat$$ExternalSyntheticLambda2(1));
            }
            return UriHandlerResult.HANDLED;
        }
        return UriHandlerResult.NOT_HANDLED;
    }

}
